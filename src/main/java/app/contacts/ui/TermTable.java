/*
 * Supplies the label for a contact term chosen by list position, in either a Twi or an
 * English/Pidgin wording. Two parallel static arrays hold the labels, and getTerm reads the one
 * that matches the language flags on ChatActivity at the moment of the call. Callers pass the same
 * position whatever the language, so the arrays must stay index-aligned: each holds 170 entries,
 * and the same position in each names the same contact. Category names such as "Family" sit inside
 * the arrays at matching positions rather than in a separate structure.
 */
package app.contacts.ui;

import com.melvetia.abena.activities.ChatActivity;

/**
 * Everything here is static, so it is used through the class name and no instance state exists.
 */
public class TermTable {
       /**
        * Twi labels, mostly "Frɛ" followed by a name or relation. Section headers without that
        * prefix sit at positions 3 (Family), 42 (Day Names), 76 (Friends/Nicknames), 94
        * (Grandparents), 105 (Relationship) and 134 (Profession), and each section's entries run
        * until the next header. Adding, removing or reordering an entry here shifts every later
        * position, so the same change must be made in englishTerms.
        */
       public static String[] twiTerms = {"Frɛ Medɔfo","Frɛ Chairman","Frɛ Opana","Family","Frɛ me Papa","Frɛ me Agya",
                                       "Frɛ Dada","Frɛ Daa/Father/Pɔpi","Frɛ Asew Barima","Frɛ Asew Baa",
                                       "Frɛ Akonta","Frɛ Alhaji","Frɛ Wɔfa","Frɛ Maame",
                                       "Frɛ Maa/Mother/Mɔmmi","Frɛ Obaatan","Frɛ Hajia",
                                       "Frɛ Auntie","Frɛ Niece","Frɛ Sewaa","Frɛ Wɔfaase",
                                       "Frɛ me Nua","Frɛ me Nua baa","Frɛ me Nua Barima",
                                       "Frɛ Atta Panin","Frɛ Atta Kakra","Frɛ me Nephew",
                                       "Frɛ me cousin","Frɛ me Bra","Frɛ me sister","Frɛ me Maame nua",
                                       "Frɛ me Maame Nua baa","Frɛ me Maame Nua Barima",
                                       "Frɛ me Papa nua","Frɛ me papa nua baa",
                                       "Frɛ me papa nua Barima","Frɛ me Stepfather",
                                       "Frɛ me Stepmother","Frɛ me Stepsister",
                                       "Frɛ me Stepbrother","Frɛ me Maame Kunu",
                                       "Frɛ me Papa yere",
                                       "Day Names",  "Frɛ Akwasi","Frɛ Kwesi","Frɛ Akosua/Akos","Frɛ Esi","Frɛ Kojo",
                                            "Frɛ Kwadwo","Frɛ Joojo","Frɛ Kujoe","Frɛ Adwoa","Frɛ Kobla","Frɛ Kwabena/Kobina",
                                            "Frɛ Ebo","Frɛ Komla","Frɛ Kobby","Frɛ Abena","Frɛ Araba","Frɛ Kwaku/Kweku","Frɛ Abeiku",
                                            "Frɛ Kuukua","Frɛ Aku","Frɛ Ekua","Frɛ Yaw","Frɛ Ekow","Frɛ Yaa","Frɛ Awo",
                                            "Frɛ Kofi","Frɛ Fiifi/Fii","Frɛ Efia","Frɛ Efua","Frɛ Kwame",
                                            "Frɛ Kwamena","Frɛ Ama","Frɛ Nii",
                                       "Friends/Nicknames","Frɛ Onua","Frɛ Koo","Frɛ Barima","Frɛ Chairman","Frɛ Senior man",
                                               "Frɛ Atta Adwoa","Frɛ Koo nua","Frɛ Prof/Professor","Frɛ Jack","Frɛ Chief"
                                               ,"Frɛ ɔhene","Frɛ Borga","Frɛ Efie wura","Frɛ Ntow","Frɛ Obolo","Frɛ Presidoo","Frɛ Ananse",
                                       "Grandparents","Frɛ Nana","Frɛ me Nana baa","Frɛ Grandma/Grandmother","Frɛ Aberewa","Frɛ me Nana Barima",
                                            "Frɛ Grandpa/Grandfather","Frɛ Opanin","Frɛ Akokora","Frɛ Obaa Panin","Frɛ Abusua Panin",
                                          "Relationship","Frɛ me wura","Frɛ me kunu","Frɛ me husband","Frɛ me yere","Frɛ wife/wifey",
                                    "Frɛ me bestie","Frɛ medɔ","Frɛ makoma","Frɛ baby","Frɛ baby boy","Frɛ baby girl","Frɛ sweetheart","Frɛ darling",
                                            "Frɛ sidechick","Frɛ me boy","Frɛ me girl","Frɛ me guy/guy nu","Frɛ ɔhemaa","Frɛ ahoɔfɛ","Frɛ ɔdɔ yewu/ɔdɔ",
                                            "Frɛ Obaa Hema","Frɛ me dehyeɛ","Frɛ Papa no","Frɛ Sugar","Frɛ Sugar Daddy","Frɛ Sugar Mommy","Frɛ me Wiase","Frɛ Medɔ Wiase",
                                   "Profession","Frɛ Watchman","Frɛ Doctor/Doc","Frɛ Nurse","Frɛ Maame nurse","Frɛ Carpenter/Kapey","Frɛ Mason","Frɛ Manager",
                                           "Frɛ Papa police/police","Frɛ Koti","Frɛ Madam","Frɛ Boss/Bossu","Frɛ Captain","Frɛ Teacher",
                                            "Frɛ Lawyer","Frɛ Tailor","Frɛ Restaurant","Frɛ Banku wura","Frɛ ɛmo wura","Frɛ Waakye wura","Frɛ Fufuo wura","Frɛ Plumber","Frɛ Mechanic",
                                            "Frɛ Electrician","Frɛ Dɔkono wura","Frɛ Gɔbɛ wura","Frɛ cleaner","Frɛ Dispatch Rider","Frɛ Delivery Guy","Frɛ Driver",
                                            "Frɛ Gardener","Frɛ Paano/Brodo wura","Frɛ Aduane wura","Frɛ Barber/Barbershop",
                                            "Frɛ Hairdresser","Frɛ Dj"};


    /**
     * English/Pidgin counterparts, mostly "Call" followed by a name or relation, at the same 170
     * positions as twiTerms and with the same six headers at the same indexes. For example,
     * position 43 is "Frɛ Akwasi" in the Twi array and "Call Akwasi" here, and position 169 holds
     * the Dj label in both. Some labels repeat within an array, with the Chairman entry at both 1
     * and 80, so a label is not a unique key and only the position identifies an entry.
     */
    public static String[] englishTerms = {"Call ma Sweetheart","Call Chairman","Call Opana","Family","Call Old Boy","Call ma Pɔpi",
            "Call Dada","Call Daa/Father/Pɔpi","Call ma Brother in Law","Call ma Sister in Law",
            "Call ma In Law","Call Alhaji","Call Uncle","Call Maame",
            "Call Maa/Mother/Mɔmmi","Call ma Lady","Call Hajia",
            "Call Auntie","Call Niece","Call Sewaa",
            "Call ma Nephew","Call ma Bro","Call ma Sis",
            "Call Brother","Call Atta Panin","Call Atta Kakra",
            "Call ma Nephew","Call ma cousin","Call ma Brother",
            "Call ma sister","Call ma Uncle","Call ma Old Gal ein Sis",
            "Call ma Old Gal ein Bro","Call ma Daa ein Bro",
            "Call ma Old Boy ein Sis","Call ma Old Boy ein Bro","Call ma Stepfather",
            "Call ma Stepmother","Call ma Stepsister",
            "Call ma Stepbrother","Call ma Old Gal ein Husband","Call ma Old Boy ein Wife",
            "Day Names","Call Akwasi","Call Kwesi","Call Akosua/Akos","Call Esi","Call Kojo",
            "Call Kwadwo","Call Joojo","Call Kujoe","Call Adwoa","Call Kobla","Call Kwabena/Kobina",
            "Call Ebo","Call Komla","Call Kobby","Call Abena","Call Araba","Call Kwaku/Kweku","Call Abeiku",
            "Call Kuukua","Call Aku","Call Ekua","Call Yaw","Call Ekow","Call Yaa","Call Awo",
            "Call Kofi","Call Fiifi/Fii","Call Efia","Call Efua","Call Kwame",
            "Call Kwamena","Call Ama","Call Nii","Friends/Nicknames","Call Onua","Call Koo","Call Barima","Call Chairman","Call Senior man",
            "Call Atta Adwoa","Call Koonimo","Call Prof/Professor","Call Jack","Call Chief","Call Ohene","Call Borga","Call Landlord","Call Ntow","Call Obolo","Call Presidoo","Call Ananse",
            "Grandparents","Call Nana","Call Nana Baa","Call Grandma/Grandmother","Call Old Lady","Call Nana Barima",
            "Call Grandpa/Grandfather","Call Opanin","Call Akokora","Call Obaa Panin","Call Abusua Panin",
            "Relationship","Call ma wife","Call ma Kunu","Call ma husband","Call ma Yere","Call Wifey",
            "Call ma bestie","Call ma love","Call ma heart","Call baby","Call baby boy","Call baby girl","Call sweetheart","Call darling",
            "Call sidechick","Call ma boy","Call ma girl","Call ma guy/guy nu","Call ɔhemaa","Call ahoɔfɛ","Call ɔdɔ yewu/ɔdɔ",
            "Frɛ Obaa Hema","Call me dehyeɛ","Call Papa no","Call Sugar","Call Sugar Daddy","Call Sugar Mommy","Call ma world","Call ma one world",
            "Profession","Call Watchman","Call Doctor/Doc","Call Nurse","Call Maame nurse","Call Carpenter/Kapey","Call Mason","Call Manager",
            "Call Papa police/police","Call Koti","Call Madam","Call Boss/Bossu","Call Captain","Call Teacher",
            "Call Lawyer","Call Tailor","Call Restaurant","Call Banku seller","Call omu/rice seller","Call Waakye seller","Call Fufu seller","Call Plumber","Call Mechanic",
            "Call Electrician","Call kenkey seller","Call beans seller","Call cleaner","Call Dispatch Rider","Call Delivery Guy","Call Driver",
            "Call Gardener","Call Bread seller","Call Food seller","Call Barber/Barbershop",
            "Call Hairdresser","Call Dj"};


    // Picks the term from the list of the language selected in the chat screen; empty when none is selected.
    public static String getTerm(int position){

        // The Twi flag is tested first, so if both language flags are true the Twi label wins.
        // Both flags are read on every call rather than cached.
        if (ChatActivity.isTwi){
            // A position outside 0 to 169 throws ArrayIndexOutOfBoundsException here because
            // nothing clamps it. A header position returns the header text itself, so getTerm(3)
            // gives "Family".
            return twiTerms[position];
        }
        else if (ChatActivity.isPidgin){
            // This branch uses the same index into the parallel English array, so getTerm(94)
            // gives "Grandparents" and getTerm(95) gives "Call Nana".
            return englishTerms[position];
        }
        else {
        // No array is read on this branch, so any position, even a negative one, returns the empty
        // string when neither flag is set.
        return "";
        }
    }
}
