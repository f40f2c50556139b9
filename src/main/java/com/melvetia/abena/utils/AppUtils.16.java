package com.melvetia.abena.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import avatar.AppSettings;
import java.io.File;

/**
 * Stateless helper holder; every member is static, so the two fields below are shared process-wide
 * rather than per caller.
 */
public class AppUtils {
	/**
	 * Starts as an empty string rather than null, so readers can call string methods on it before
	 * anything assigns it.
	 */
	public static String currentCode = "";
	/**
	 * Starts null. hasUsernameFile2 reads it only after calling initStoragePaths, so that call has
	 * to stay first.
	 */
	static String pendingTag;

	// Maps the selected greeting to its audio asset; anything without a file falls back to the beep.
	public static String getSoundPath() {
		String fileName = "";

		// A string switch throws NullPointerException when currentRole is null, so a role must be
		// set before this runs. Matching is exact and case-sensitive, including the ɛ and ɔ
		// characters, so a label that differs in any character lands in default. Adding a label
		// that already exists here fails to compile.
		switch (AppSettings.currentRole) {
			case "Frɛ me papa nua baa":
				fileName = "wo_papa_nua_baa.ogg";
				break;
			case "Frɛ Senior man":
				fileName = "senior_man.ogg";
				break;
			case "Frɛ Daa/Father/Pɔpi":
				fileName = "daa.ogg";
				break;
			case "Frɛ me Papa nua":
				fileName = "wo_papa_nua.ogg";
				break;
			case "Frɛ me Nana Barima":
				fileName = "nana_barima.ogg";
				break;
			case "Frɛ Electrician":
				fileName = "electrician.ogg";
				break;
			case "Frɛ Abeiku":
				fileName = "abeiku.ogg";
				break;
			case "Frɛ me Papa yere":
				fileName = "wo_papa_yere.ogg";
				break;
			case "Frɛ Akonta":
				fileName = "akonta.ogg";
				break;
			case "Frɛ Akwasi":
				fileName = "akwasi.ogg";
				break;
			case "Frɛ Alhaji":
				fileName = "alhaji.ogg";
				break;
			case "Frɛ Ananse":
				fileName = "ananse.ogg";
				break;
			case "Frɛ Barber/Barbershop":
				fileName = "barber.ogg";
				break;
			case "Frɛ Auntie":
				fileName = "auntie.ogg";
				break;
			case "Frɛ Fufuo wura":
				fileName = "fufuo_wura.ogg";
				break;
			case "Frɛ Barima":
				fileName = "barima.ogg";
				break;
			case "Frɛ Driver":
				fileName = "driver.ogg";
				break;
			case "Frɛ Akosua/Akos":
				fileName = "akosua.ogg";
				break;
			case "Frɛ Efie wura":
				fileName = "efiewura.ogg";
				break;
			case "Frɛ Abena":
				fileName = "abena.ogg";
				break;
			case "Frɛ Adwoa":
				fileName = "adwoa.ogg";
				break;
			case "Frɛ Araba":
				fileName = "araba.ogg";
				break;
			case "Frɛ Borga":
				fileName = "borga.ogg";
				break;
			case "Frɛ Chief":
				fileName = "chief.ogg";
				break;
			case "Frɛ Hajia":
				fileName = "hajia.ogg";
				break;
			case "Frɛ Joojo":
				fileName = "joojo.ogg";
				break;
			case "Frɛ Kobby":
				fileName = "kobby.ogg";
				break;
			case "Frɛ Kobla":
				fileName = "kobla.ogg";
				break;
			case "Frɛ Komla":
				fileName = "komla.ogg";
				break;
			case "Frɛ Kujoe":
				fileName = "kujoe.ogg";
				break;
			case "Frɛ Kwame":
				fileName = "kwame.ogg";
				break;
			case "Frɛ Kwesi":
				fileName = "kwesi.ogg";
				break;
			case "Frɛ Maame":
				fileName = "maame.ogg";
				break;
			case "Frɛ Madam":
				fileName = "madam.ogg";
				break;
			case "Frɛ Mason":
				fileName = "mason.ogg";
				break;
			case "Frɛ Niece":
				fileName = "niece.ogg";
				break;
			case "Frɛ Nurse":
				fileName = "nurse.ogg";
				break;
			case "Frɛ Obolo":
				fileName = "obolo.ogg";
				break;
			case "Frɛ Opana":
				fileName = "opana.ogg";
				break;
			// Both labels fall through to an empty break and leave fileName as "". The isEmpty
			// check after the switch turns that into the beep.
			case "Frɛ Koo":
			case "Frɛ Koo nua":
				break;
			case "Frɛ Sewaa":
				fileName = "wosewaa.ogg";
				break;
			case "Frɛ Sugar":
				fileName = "sugar.ogg";
				break;
			case "Frɛ Sugar Daddy":
				fileName = "wo_sugar_daddy.ogg";
				break;
			case "Frɛ Sugar Mommy":
				fileName = "wo_sugar_mummy.ogg";
				break;
			case "Frɛ Teacher":
				fileName = "teacher.ogg";
				break;
			case "Frɛ Kuukua":
				fileName = "kuukua.ogg";
				break;
			case "Frɛ Kwadwo":
				fileName = "kwadwo.ogg";
				break;
			case "Frɛ Medɔ Wiase":
				fileName = "wodo_wiase.ogg";
				break;
			case "Frɛ Lawyer":
				fileName = "lawyer.ogg";
				break;
			case "Frɛ ɔdɔ yewu/ɔdɔ":
				fileName = "odo_yewu.ogg";
				break;
			case "Frɛ Medɔfo":
				fileName = "wodofo.ogg";
				break;
			case "Frɛ Opanin":
				fileName = "opanin.ogg";
				break;
			case "Frɛ wife/wifey":
				fileName = "wo_wife.ogg";
				break;
			case "Frɛ me Nana baa":
				fileName = "nana_baa.ogg";
				break;
			case "Frɛ Aduane wura":
				fileName = "aduane_wura.ogg";
				break;
			case "Frɛ me Wiase":
				fileName = "wo_wiase.ogg";
				break;
			case "Frɛ Dɔkono wura":
				fileName = "dokono_wura.ogg";
				break;
			case "Frɛ Wɔfaase":
				fileName = "wofaase.ogg";
				break;
			case "Frɛ Chairman":
				fileName = "chairman.ogg";
				break;
			case "Frɛ Tailor":
				fileName = "tailor.ogg";
				break;
			case "Frɛ Obaatan":
				fileName = "obaatan.ogg";
				break;
			case "Frɛ Delivery Guy":
				fileName = "delivery_guy.ogg";
				break;
			case "Frɛ Boss/Bossu":
				fileName = "bossu.ogg";
				break;
			case "Frɛ ɔhene":
				fileName = "ohene.ogg";
				break;
			case "Frɛ Paano/Brodo wura":
				fileName = "paano_wura.ogg";
				break;
			case "Frɛ Restaurant":
				fileName = "restaurant.ogg";
				break;
			case "Frɛ Prof/Professor":
				fileName = "prof.ogg";
				break;
			case "Frɛ Maame nurse":
				fileName = "maa_nurse.ogg";
				break;
			case "Frɛ ahoɔfɛ":
				fileName = "ahofe.ogg";
				break;
			case "Frɛ Doctor/Doc":
				fileName = "doc.ogg";
				break;
			case "Frɛ me Stepfather":
				fileName = "wo_step_father.ogg";
				break;
			case "Frɛ me Maame Kunu":
				fileName = "maakunu.ogg";
				break;
			case "Frɛ Aberewa":
				fileName = "aberewa.ogg";
				break;
			case "Frɛ me Maame nua":
				fileName = "maanua.ogg";
				break;
			case "Frɛ baby boy":
				fileName = "baby_boy.ogg";
				break;
			case "Frɛ Grandpa/Grandfather":
				fileName = "grandfather.ogg";
				break;
			case "Frɛ me Stepmother":
				fileName = "wo_step_mother.ogg";
				break;
			case "Frɛ Kwabena/Kobina":
				fileName = "kwabena.ogg";
				break;
			case "Frɛ makoma":
				fileName = "wakoma.ogg";
				break;
			case "Frɛ me Bra":
				fileName = "wo_bra.ogg";
				break;
			case "Frɛ me Nua":
				fileName = "wonua.ogg";
				break;
			case "Frɛ me boy":
				fileName = "wo_boy.ogg";
				break;
			case "Frɛ Hairdresser":
				fileName = "hairdresser.ogg";
				break;
			case "Frɛ Akokora":
				fileName = "akokora.ogg";
				break;
			case "Frɛ me Stepsister":
				fileName = "wo_step_sister.ogg";
				break;
			case "Frɛ cleaner":
				fileName = "cleaner.ogg";
				break;
			case "Frɛ Papa no":
				fileName = "papa_no.ogg";
				break;
			case "Frɛ me Agya":
				fileName = "agya.ogg";
				break;
			case "Frɛ me Papa":
				fileName = "wo_papa.ogg";
				break;
			case "Frɛ me girl":
				fileName = "wo_girl.ogg";
				break;
			case "Frɛ me kunu":
				fileName = "wo_kunu.ogg";
				break;
			case "Frɛ me wura":
				fileName = "wu_wura.ogg";
				break;
			case "Frɛ me yere":
				fileName = "wo_yere.ogg";
				break;
			case "Frɛ Maa/Mother/Mɔmmi":
				fileName = "maa.ogg";
				break;

			case "Frɛ Ekow":
				fileName = "ekow.ogg";
				break;
			case "Frɛ Yaw":
				fileName = "yaw.ogg";
				break;
			case "Frɛ Koti":
				fileName = "koti.ogg";
				break;
			case "Frɛ Kofi":
				fileName = "kofi.ogg";
				break;
			case "Frɛ Kojo":
				fileName = "kojo.ogg";
				break;

			case "Frɛ Ebo":
				fileName = "ebo.ogg";
				break;
			case "Frɛ Efia":
				fileName = "efia.ogg";
				break;
			case "Frɛ Efua":
				fileName = "efua.ogg";
				break;

			case "Frɛ Gardener":
				fileName = "gardener.ogg";
				break;
			case "Frɛ Dada":
				fileName = "dada.ogg";
				break;
			case "Frɛ Ama":
				fileName = "ama.ogg";
				break;
			case "Frɛ Aku":
				fileName = "aku.ogg";
				break;
			case "Frɛ Awo":
				fileName = "awo.ogg";
				break;
			case "Frɛ Esi":
				fileName = "esi.ogg";
				break;
			case "Frɛ Nii":
				fileName = "nii.ogg";
				break;
			case "Frɛ Yaa":
				fileName = "yaa.ogg";
				break;
			case "Frɛ Ekua":
				fileName = "ekua.ogg";
				break;
			case "Frɛ Jack":
				fileName = "jack.ogg";
				break;
			case "Frɛ Nana":
				fileName = "nana.ogg";
				break;
			case "Frɛ Ntow":
				fileName = "ntow.ogg";
				break;
			case "Frɛ Onua":
				fileName = "onua.ogg";
				break;
			case "Frɛ baby":
				fileName = "baby.ogg";
				break;

			case "Frɛ Wɔfa":
				fileName = "wofa.ogg";
				break;
			case "Frɛ medɔ":
				fileName = "wodor.ogg";
				break;
			case "Frɛ Plumber":
				fileName = "plumber.ogg";
				break;
			case "Frɛ sweetheart":
				fileName = "sweetheart.ogg";
				break;
			case "Frɛ Kwamena":
				fileName = "kwamena.ogg";
				break;
			case "Frɛ darling":
				fileName = "darling.ogg";
				break;
			case "Frɛ Presidoo":
				fileName = "presidoo.ogg";
				break;
			case "Frɛ baby girl":
				fileName = "baby_girl.ogg";
				break;
			case "Frɛ Obaa Hema":
				fileName = "obaa_hema.ogg";
				break;
			case "Frɛ ɔhemaa":
				fileName = "ohemaa.ogg";
				break;
			case "Frɛ me Nua baa":
				fileName = "wonua_baa.ogg";
				break;
			case "Frɛ Gɔbɛ wura":
				fileName = "gobe_wura.ogg";
				break;
			case "Frɛ Mechanic":
				fileName = "mechanic.ogg";
				break;
			case "Frɛ me Nephew":
				fileName = "wo_nephew.ogg";
				break;
			case "Frɛ Papa police/police":
				fileName = "police.ogg";
				break;
			case "Frɛ me guy/guy nu":
				fileName = "guy_nu.ogg";
				break;
			case "Frɛ Asew Baa":
				fileName = "asew_baa.ogg";
				break;
			case "Frɛ Kwaku/Kweku":
				fileName = "kweku.ogg";
				break;
			case "Frɛ me Nua Barima":
				fileName = "wonua_barima.ogg";
				break;
			case "Frɛ me Maame Nua baa":
				fileName = "maanua_baa.ogg";
				break;
			case "Frɛ Captain":
				fileName = "captain.ogg";
				break;
			case "Frɛ Grandma/Grandmother":
				fileName = "grandmother.ogg";
				break;
			case "Frɛ Atta Adwoa":
				fileName = "atta_adwoa.ogg";
				break;
			case "Frɛ Atta Kakra":
				fileName = "atta_kakra.ogg";
				break;
			case "Frɛ Atta Panin":
				fileName = "atta_panin.ogg";
				break;
			case "Frɛ Dispatch Rider":
				fileName = "dispatch_rider.ogg";
				break;
			case "Frɛ me bestie":
				fileName = "bestie.ogg";
				break;
			case "Frɛ Manager":
				fileName = "manager.ogg";
				break;
			case "Frɛ me cousin":
				fileName = "wo_cousin.ogg";
				break;
			case "Frɛ ɛmo wura":
				fileName = "emo_wura.ogg";
				break;
			case "Frɛ me dehyeɛ":
				fileName = "wo_dehyie.ogg";
				break;
			case "Frɛ Asew Barima":
				fileName = "asew_barima.ogg";
				break;
			case "Frɛ me Maame Nua Barima":
				fileName = "maanua_barima.ogg";
				break;
			case "Frɛ me papa nua Barima":
				fileName = "wo_papa_nua_barima.ogg";
				break;
			case "Frɛ Waakye wura":
				fileName = "waakye_wura.ogg";
				break;
			case "Frɛ Banku wura":
				fileName = "banku_wura.ogg";
				break;
			case "Frɛ me Stepbrother":
				fileName = "wo_step_brother.ogg";
				break;
			case "Frɛ me sister":
				fileName = "wo_sister.ogg";
				break;
			case "Frɛ Carpenter/Kapey":
				fileName = "carpenter.ogg";
				break;
			case "Frɛ Fiifi/Fii":
				fileName = "fiifi.ogg";
				break;
			case "Frɛ sidechick":
				fileName = "wo_sidechick.ogg";
				break;
			case "Frɛ Abusua Panin":
				fileName = "abusua_panin.ogg";
				break;
			case "Frɛ Obaa Panin":
				fileName = "obaa_panin.ogg";
				break;
			case "Frɛ Watchman":
				fileName = "watchman.ogg";
				break;
			case "Frɛ Dj":
				fileName = "dj.ogg";
				break;
			case "Frɛ me husband":
				fileName = "wo_husband.ogg";
				break;
			// Any role without a case, including an empty string, plays the beep rather than
			// failing.
			default:
				fileName = "beep.ogg";
				break;
		}
		// The trailing slash is part of the folder name, so the return line joins the two without
		// adding a separator. The result is a relative path with no leading slash.
		String folderName = "test_data_trash/";
		// Only the two label-only cases above reach this with an empty name. Every other path
		// through the switch assigns a non-empty file.
		if (fileName.isEmpty()) {
			fileName = "beep.ogg";
		}
		// Example: role "Frɛ Kofi" gives "test_data_trash/kofi.ogg", and "Frɛ Koo" gives
		// "test_data_trash/beep.ogg".
		return folderName + fileName;
	}

	/**
	 * Re-runs initStoragePaths on every call, so it reflects whatever that call leaves in
	 * pendingTag at that moment.
	 */
	public static boolean hasUsernameFile2(Context context) {
		initStoragePaths(context);
		// If pendingTag is still null, string concatenation yields the literal path
		// "null/username.ogg". The check then only succeeds if a file exists at that relative
		// path.
		File usernameFile = new File(pendingTag + "/username.ogg");
		// Reports existence only; an empty or unreadable file still counts as present.
		return usernameFile.exists();
	}

/**
 * Passes the detector's own verdict straight through: true only when it consumed the event, false
 * otherwise.
 */
private static boolean handleTouch(GestureDetector detector, View view, MotionEvent event) {
    if (detector.onTouchEvent(event)) {
        return true;
    }
    return false;
}
private static String identity(String val) {
    return val;
}
}
