/*
 * Converts Twi text in both directions between a compact lookup spelling, such as "wohotesen", and
 * a spaced standard spelling, such as "wo ho te sɛn". toLookupPhrase goes toward the lookup form
 * through toLookupWord, and standardizePhrase goes back through standardizeWord. Both phrase
 * methods first try the whole phrase as one key. Only when that whole-phrase try changes nothing
 * do they map each whitespace-separated token on its own and rejoin the tokens with single spaces.
 * Each word method is a long chain of exact String.equals tests on its original argument, so one
 * rule's output is never fed into another rule. The class has no fields, so calls share no state
 * and need no order.
 */
package avatar;

/**
 * Holds only static methods and no fields, so the result depends only on the argument and never on
 * earlier calls. The two word methods are private, and callers reach them only through the two
 * phrase methods.
 */
public class TwiSpelling {
	/**
	 * Maps one token, or a whole trimmed phrase, to its standard Twi form, which may hold several words, e.g.
	 * "wohotesen" gives "wo ho te sɛn". Matching uses String.equals, so it is exact and
	 * case-sensitive, with no trimming, lower-casing or partial match; "Besa" or "besa," stay as
	 * they are. A token that matches no rule is returned unchanged. A null token throws
	 * NullPointerException at the first equals call.
	 */
	private static String standardizeWord(String inputword) {
		//some have single word and generate two words in the standard Twi:
		//Example:
		//abenanie -> abena nie
		
		//one system of representing ɛ
		String tempword=inputword;
		// Each line replaces tempword only when the untouched inputword equals its key, and
		// otherwise keeps the current value. Because no test reads tempword, a replacement can
		// never trigger a later rule. For example, "tu" gives "to" at its rule further down, and
		// the earlier rule that maps "to" to "tɔ" never sees that result. When two lines share a
		// key, the later line decides the result. Every line runs on every call, because the
		// method has no early return.
		tempword=inputword.equals("abenanie")?"abena nie":tempword;
		tempword=inputword.equals("ahiti")?"a hitii":tempword;
		tempword=inputword.equals("ekaakoma")?"ɛka akoma":tempword;
		// Pairs with the "bɛsa" rule in toLookupWord, so a round trip through both word methods
		// returns to the same spelling: "bɛsa" gives "besa", which gives "bɛsa" again. Many other
		// rules here mirror a rule there in the same way.
		tempword=inputword.equals("besa")?"bɛsa":tempword;
		tempword=inputword.equals("mentii")?"mentee":tempword;
		tempword=inputword.equals("meto")?"mɛtɔ":tempword;
		tempword=inputword.equals("bo")?"bɔ":tempword;
		tempword=inputword.equals("yebre")?"yɛ brɛ":tempword;
		tempword=inputword.equals("trinkwa")?"ti nkwa":tempword;
		tempword=inputword.equals("apom")?"w’apom":tempword;
		tempword=inputword.equals("merikyea")?"me kyea":tempword;
		tempword=inputword.equals("wohoye")?"wo ho ye":tempword;
		tempword=inputword.equals("bokoo")?"bɔkɔɔ":tempword;
		// Two lookup keys are kept apart here so that two standard forms survive a round trip.
		// "yey" gives "ye" and, further down, "ye" gives "yɛ". toLookupWord mirrors this: "ye"
		// gives "yey" and "yɛ" gives "ye". So both "ye" and "yɛ" come back as they were.
		tempword=inputword.equals("yey")?"ye":tempword;
		tempword=inputword.equals("medofo")?"medɔfo":tempword;
		tempword=inputword.equals("madepa")?"m'adepa":tempword;
		tempword=inputword.equals("maametwe")?"maame twɛ":tempword;
		tempword=inputword.equals("bodamfwo")?"bɔdamfo":tempword;
		tempword=inputword.equals("metiase")?"me ti ase":tempword;
		tempword=inputword.equals("matiase")?"ma ti ase":tempword;
		tempword=inputword.equals("mentiase")?"me nti ase":tempword;
		tempword=inputword.equals("mantiase")?"ma nti ase":tempword;
		tempword=inputword.equals("kasawiey")?"kasa wie":tempword;
		tempword=inputword.equals("mendaye")?"me ndae":tempword;
		tempword=inputword.equals("beba")?"bɛba":tempword;
		tempword=inputword.equals("nkomo")?"nkɔmmɔ":tempword;
		// The asterisk is an ordinary character here, because equals does no pattern matching.
		// toLookupWord maps "f*ck" back to "fuck", so the masked form round-trips to this key.
		tempword=inputword.equals("fuck")?"f*ck":tempword;//special character
		tempword=inputword.equals("fuckyou")?"f*ck you":tempword;//special character
		tempword=inputword.equals("mejimi")?"me gyimi":tempword;
		tempword=inputword.equals("mabodam")?"m'abodam":tempword;
		tempword=inputword.equals("trumubon")?"trumu bɔn":tempword;
		tempword=inputword.equals("ewo")?"ɛwo":tempword;
		tempword=inputword.equals("nkyen")?"nkyɛn":tempword;
		tempword=inputword.equals("esewoara")?"ɛsɛ wo ara":tempword;
		tempword=inputword.equals("gyegyefwo")?"gyegye fo":tempword;
		tempword=inputword.equals("methis")?"me this":tempword;
		tempword=inputword.equals("ebe")?"ɛbɛ":tempword;
		tempword=inputword.equals("she")?"shɛɛ":tempword;
		tempword=inputword.equals("hor")?"hɔ":tempword;
		tempword=inputword.equals("die")?"deɛ":tempword;
		tempword=inputword.equals("mabretwim")?"mabrɛ twim":tempword;
		tempword=inputword.equals("mona")?"mo na":tempword;
		tempword=inputword.equals("wabre")?"wabrɛ":tempword;
		tempword=inputword.equals("wombre")?"wo mbrɛ":tempword;
		tempword=inputword.equals("mobre")?"mobrɛ":tempword;
		tempword=inputword.equals("omobre")?"ɔmobrɛ":tempword;
		tempword=inputword.equals("ete")?"ɛ te":tempword;
		tempword=inputword.equals("mefri")?"mifi":tempword;
		tempword=inputword.equals("mefriha")?"mifiha":tempword;
		tempword=inputword.equals("boame")?"boa me":tempword;
		tempword=inputword.equals("mboame")?"mboa me":tempword;
		tempword=inputword.equals("woko")?"wokɔ":tempword;
		tempword=inputword.equals("wobeko")?"wobɛkɔ":tempword;
		tempword=inputword.equals("wobenyi")?"wobɛnyi":tempword;
		tempword=inputword.equals("nyema")?"nneɛma":tempword;
		tempword=inputword.equals("yakye")?"yakyɛ":tempword;
		tempword=inputword.equals("makyer")?"makyɛ":tempword;
		tempword=inputword.equals("worha")?"wɔ ha":tempword;
		tempword=inputword.equals("keke")?"kɛkɛ":tempword;//special reduplication
		tempword=inputword.equals("wope")?"wopɛ":tempword;
		tempword=inputword.equals("ebeye")?"ɛbɛyɛ":tempword;
		tempword=inputword.equals("naete")?"na ɛte":tempword;
		tempword=inputword.equals("yesrewo")?"yɛsrɛ wo":tempword;
		tempword=inputword.equals("obiaa")?"obiara":tempword;
		tempword=inputword.equals("meeka")?"mereka":tempword;
		tempword=inputword.equals("wonfiime")?"wo nfii me":tempword;
		tempword=inputword.equals("mekoguari")?"me kɔ guare":tempword;
		tempword=inputword.equals("adie")?"adeɛ":tempword;
		tempword=inputword.equals("wotsirso")?"wo ti so":tempword;
		tempword=inputword.equals("menye")?"menyɛ":tempword;
		
		//standardize networks abbreviations
		tempword=inputword.equals("airteltigo")?"airteltigo(AT)":tempword;
		// The whole-phrase branch of standardizePhrase returns a multi-word result like "tɔ mtn"
		// as it is. Its words are not standardized again, so "mtn" is never looked up on its own.
		tempword=inputword.equals("tomtn")?"tɔ mtn":tempword;
		tempword=inputword.equals("toairteltigo")?"tɔ airteltigo(AT)":tempword;
		// "tovodafone" gives "tɔ vodafone", not "tɔ telecel". The later "vodafone" rule tests the
		// original input, and standardizePhrase returns a whole-phrase result without mapping its
		// words again.
		tempword=inputword.equals("tovodafone")?"tɔ vodafone":tempword;
		
		//convert abbreviations to standard Twi
		tempword=inputword.equals("aakwa")?"akwa":tempword;
		tempword=inputword.equals("wodie")?"wodeɛ":tempword;
		tempword=inputword.equals("medie")?"me deɛ":tempword;
		tempword=inputword.equals("medi")?"mede":tempword;
		tempword=inputword.equals("mempewoasem")?"mempɛ w'asɛm":tempword;
		tempword=inputword.equals("mempe")?"mempɛ":tempword;
		tempword=inputword.equals("koda")?"kɔda":tempword;
		tempword=inputword.equals("braha")?"bra ha":tempword;
		tempword=inputword.equals("nsemhu")?"nsɛm hu":tempword;
		tempword=inputword.equals("nsemfon")?"nsɛm fon":tempword;
		tempword=inputword.equals("nensemfon")?"ne nsɛm fon":tempword;
		tempword=inputword.equals("endie")?"endeɛ":tempword;
		tempword=inputword.equals("endade")?"nda de":tempword;
		tempword=inputword.equals("meti")?"me te":tempword;
		tempword=inputword.equals("mekaye")?"me kaɛ":tempword;
		tempword=inputword.equals("mawo")?"ma wo":tempword;
		tempword=inputword.equals("wobeye")?"wobɛyɛ":tempword;
		tempword=inputword.equals("baabesia")?"ɔbaa besia":tempword;
		tempword=inputword.equals("obaa")?"ɔbaa":tempword;
		tempword=inputword.equals("wompe")?"wompɛ":tempword;
		tempword=inputword.equals("masem")?"m'asɛm":tempword;
		tempword=inputword.equals("mensoeh")?"me nso ɛ":tempword;
		tempword=inputword.equals("menso")?"me nso":tempword;
		tempword=inputword.equals("kwanso")?"kwan so":tempword;
		tempword=inputword.equals("pepeepe")?"pɛpɛɛpɛ":tempword;
		tempword=inputword.equals("metii")?"me tii":tempword;
		tempword=inputword.equals("wonkaakye")?"wo nka akyɛ":tempword;
		tempword=inputword.equals("kaese")?"kae sɛ":tempword;
		tempword=inputword.equals("sooho")?"sɔɔhɔ":tempword;
		// This is a one-token rule, the kind the per-token pass of standardizePhrase relies on. In
		// "ko fi hor" no rule matches the whole phrase, so each word is looked up alone. "ko"
		// gives "kɔ", "hor" gives "hɔ" at its own rule, and "fi" has no rule and stays. The result
		// is "kɔ fi hɔ".
		tempword=inputword.equals("ko")?"kɔ":tempword;
		tempword=inputword.equals("fe")?"fɛ":tempword;
		tempword=inputword.equals("megyedi")?"migye di":tempword;
		tempword=inputword.equals("wogyedi")?"wogye di":tempword;
		tempword=inputword.equals("meye")?"meyɛ":tempword;
		tempword=inputword.equals("debiaa")?"da biara":tempword;
		tempword=inputword.equals("ekyena")?"ɔkyena":tempword;
		tempword=inputword.equals("endra")?"nnɛra":tempword;
		tempword=inputword.equals("ende")?"ɛndɛ":tempword;
		tempword=inputword.equals("akame")?"aka me":tempword;
		tempword=inputword.equals("akakitikiti")?"aka kitikiti":tempword;
		tempword=inputword.equals("ekakitikiti")?"ɛka kitikiti":tempword;
		tempword=inputword.equals("ekakitikitibi")?"ɛka kitikiti bi":tempword;
		tempword=inputword.equals("akakitiwaa")?"aka kitiwaa":tempword;
		tempword=inputword.equals("akakitiwaabi")?"aka kitiwaa bi":tempword;
		tempword=inputword.equals("ekakitiwaa")?"ɛka kitiwaa":tempword;
		tempword=inputword.equals("ekakitiwaabi")?"ɛka kitiwaa bi":tempword;
		tempword=inputword.equals("ekasaa")?"ɛka saa":tempword;
		tempword=inputword.equals("woye")?"woyɛ":tempword;
		tempword=inputword.equals("wohoyedie")?"wo ho ye deɛ":tempword;
		tempword=inputword.equals("fiho")?"fi hɔ":tempword;
		tempword=inputword.equals("wonono")?"wo nono":tempword;
		tempword=inputword.equals("wondwin")?"wo ndwene":tempword;
		tempword=inputword.equals("yehu")?"yɛhu":tempword;
		tempword=inputword.equals("dennono")?"dɛn nono":tempword;
		tempword=inputword.equals("mehumpo")?"mehu mpo":tempword;
		tempword=inputword.equals("mentuminye")?"mentumi nyɛ":tempword;
		tempword=inputword.equals("metuukwai")?"me tu kwan":tempword;
		tempword=inputword.equals("afehyiapa")?"afenhyia pa":tempword;
		// One token can grow into several words: "afenkobetoyen" gives the five words "afe nkɔ bɛ
		// to yɛn". Outputs are never split or checked, so a result may hold any number of spaces.
		tempword=inputword.equals("afenkobetoyen")?"afe nkɔ bɛ to yɛn":tempword;
		tempword=inputword.equals("lowbattery")?"low battery":tempword;
		tempword=inputword.equals("motwe")?"mo twɛ":tempword;
		tempword=inputword.equals("mekoni")?"me kɔ nyi":tempword;
		tempword=inputword.equals("mebeni")?"me bɛ nyi":tempword;
		tempword=inputword.equals("mapon")?"m'apon":tempword;
		tempword=inputword.equals("meko")?"me kɔ":tempword;
		tempword=inputword.equals("dodo")?"dodow":tempword;//just add the w
		tempword=inputword.equals("edeben")?"ɛdɛbɛn":tempword;
		tempword=inputword.equals("nansei")?"nnansa yi":tempword;
		tempword=inputword.equals("nkoyie")?"nkɔ yiye":tempword;
		tempword=inputword.equals("semeka")?"sɛ meka":tempword;
		tempword=inputword.equals("semekasa")?"sɛ mekasa":tempword;
		tempword=inputword.equals("ekoso")?"ɛkɔ so":tempword;
		tempword=inputword.equals("eboso")?"ɛbɔ so":tempword;
		tempword=inputword.equals("menua")?"me nua":tempword;
		tempword=inputword.equals("woadamfo")?"w'adamfo":tempword;
		tempword=inputword.equals("wonua")?"wo nua":tempword;
		tempword=inputword.equals("mentie")?"me ntie":tempword;
		tempword=inputword.equals("wobeka")?"wobɛka":tempword;
		tempword=inputword.equals("anopa")?"anɔpa":tempword;
		tempword=inputword.equals("anopawei")?"anɔpa wei":tempword;
		tempword=inputword.equals("ewiawei")?"ewia wei":tempword;
		tempword=inputword.equals("anadwowei")?"anadwo wei":tempword;
		tempword=inputword.equals("anopayi")?"anɔpa yi":tempword;
		tempword=inputword.equals("ewiayi")?"ewia yi":tempword;
		tempword=inputword.equals("anadwoyi")?"anadwo yi":tempword;
		tempword=inputword.equals("ekosen")?"ɛkɔ sɛn":tempword;
		tempword=inputword.equals("mekoye")?"mekɔyɛ":tempword;
		tempword=inputword.equals("meeko")?"meekɔ":tempword;
		tempword=inputword.equals("wopese")?"wopɛ sɛ":tempword;
		tempword=inputword.equals("menyi")?"me nyi":tempword;
		tempword=inputword.equals("wonyi")?"wo nyi":tempword;
		tempword=inputword.equals("yenbo")?"yɛn bɔ":tempword;
		tempword=inputword.equals("mese")?"me se":tempword;
		tempword=inputword.equals("yenko")?"yɛnkɔ":tempword;
		tempword=inputword.equals("mengyae")?"me ngyae":tempword;
		tempword=inputword.equals("wonye")?"wo nyɛ":tempword;//change the accent to standard Twi
		tempword=inputword.equals("wonsoeh")?"wo nso ɛ":tempword;
		tempword=inputword.equals("wonso")?"wo nso":tempword;
		tempword=inputword.equals("internet")?"intanɛt":tempword;
		tempword=inputword.equals("internetno")?"intanɛt no":tempword;
		tempword=inputword.equals("tointernet")?"tɔ intanɛt":tempword;
		tempword=inputword.equals("mesrewo")?"mesrɛ wo":tempword;
		tempword=inputword.equals("niawokae")?"nia wo kae":tempword;
		tempword=inputword.equals("kabiom")?"ka bio":tempword;
		tempword=inputword.equals("denbiomnametumi")?"dɛn bio na mɛtumi":tempword;
		tempword=inputword.equals("metumi")?"mɛtumi":tempword;
		tempword=inputword.equals("sankabiom")?"san ka bio":tempword;
		tempword=inputword.equals("daabida")?"daabi da":tempword;
		tempword=inputword.equals("tocredit")?"tɔ credit":tempword;
		tempword=inputword.equals("toairtime")?"tɔ airtime":tempword;
		tempword=inputword.equals("akasen")?"aka sɛn":tempword;
		tempword=inputword.equals("mame")?"ma me":tempword;
		tempword=inputword.equals("sen")?"sɛn":tempword;
		tempword=inputword.equals("wor")?"wɔ":tempword;
		// This rule and the bare "data" rule further down both produce "intanɛt data". In
		// toLookupWord the reverse keys are "tɔ intanɛt data", which gives "todata", and "intanɛt
		// data", which gives "data". Both pairs therefore round-trip.
		tempword=inputword.equals("todata")?"tɔ intanɛt data":tempword;
		tempword=inputword.equals("mepe")?"mepɛ":tempword;
		tempword=inputword.equals("mepese")?"mepɛ sɛ":tempword;
		tempword=inputword.equals("benna")?"bɛn na":tempword;
		tempword=inputword.equals("betumi")?"bɛtumi":tempword;
		tempword=inputword.equals("abo")?"abɔ":tempword;
		tempword=inputword.equals("abosen")?"abɔ sɛn":tempword;
		tempword=inputword.equals("yoomate")?"yoo mate":tempword;
		tempword=inputword.equals("de")?"dɛ":tempword;
		
		tempword=inputword.equals("medo")?"medɔ":tempword;
		tempword=inputword.equals("ewoho")?"ɛwɔ hɔ":tempword;
		
		// This rule goes with the earlier "yey" rule: "ye" in lookup form stands for "yɛ", while
		// "yey" stands for the plain "ye".
		tempword=inputword.equals("ye")?"yɛ":tempword;
		tempword=inputword.equals("fre")?"frɛ":tempword;
		tempword=inputword.equals("aden")?"adɛn":tempword;
		tempword=inputword.equals("woejimi")?"woegyimi":tempword;
		tempword=inputword.equals("woabodam")?"w'abodam":tempword;
		tempword=inputword.equals("anaase")?"anaa sɛ":tempword;
		tempword=inputword.equals("jimie")?"gyimie":tempword;
		tempword=inputword.equals("jimifwo")?"gyimi fo":tempword;
		tempword=inputword.equals("mekoda")?"me kɔ da":tempword;
		// Several spoken variants share this one key. In toLookupWord "hwan na", "hwanna", "wan
		// na" and "wanna" all give "woana". Standardizing then always yields "hwan na", so the
		// variants collapse into one spelling.
		tempword=inputword.equals("woana")?"hwan na":tempword;
		tempword=inputword.equals("ebo")?"ɛbɔ":tempword;
		tempword=inputword.equals("wofihe")?"wo fi he":tempword;
		tempword=inputword.equals("wofihenfa")?"wo fi he nfa":tempword;
		// This result is a key in toLookupWord's "mepacho" rule, so "mepacho" round-trips. The
		// "mesrewo" rule above gives "mesrɛ wo", which round-trips through "mesrɛ wo" in
		// toLookupWord.
		tempword=inputword.equals("mepacho")?"mepa wo kyɛw":tempword;
		tempword=inputword.equals("ekomdemi")?"ɔkɔm de me":tempword;
		tempword=inputword.equals("mabre")?"mabrɛ":tempword;
		tempword=inputword.equals("frimeso")?"fi me so":tempword;
		tempword=inputword.equals("frimesoko")?"fi me so kɔ":tempword;
		tempword=inputword.equals("wotwe")?"wo twɛ":tempword;
		tempword=inputword.equals("wotwebon")?"wo twɛ bɔn":tempword;
		
		tempword=inputword.equals("yendi")?"yɛn di":tempword;
		
		tempword=inputword.equals("mewerɛahow")?"me werɛ ahow":tempword;
		tempword=inputword.equals("woedi")?"w'adi":tempword;
		tempword=inputword.equals("mfesen")?"mfie sɛn":tempword;
		tempword=inputword.equals("mfeahe")?"mfie ahe":tempword;
		tempword=inputword.equals("den")?"dɛn":tempword;
		tempword=inputword.equals("nsukomdemi")?"nsu kɔm de me":tempword;
		tempword=inputword.equals("enoanono")?"ɛno a nono":tempword;
		tempword=inputword.equals("ekyeresen")?"ɛkyere sɛn":tempword;
		tempword=inputword.equals("mehonye")?"me ho nyɛ":tempword;
		tempword=inputword.equals("enye")?"ɛnyɛ":tempword;
		tempword=inputword.equals("enyeo")?"ɛnyɛ o":tempword;
		tempword=inputword.equals("eno")?"ɛno":tempword;
		
		tempword=inputword.equals("yecall")?"yɛ call":tempword;
		// "to" gives "tɔ", and further down "tu" gives "to". Since every rule tests the original
		// input, "tu" ends as "to" and is not carried on to "tɔ". toLookupWord reverses both: "tɔ"
		// gives "to" and "to" gives "tu".
		tempword=inputword.equals("to")?"tɔ":tempword;
		tempword=inputword.equals("send")?"sɛndi":tempword;
		tempword=inputword.equals("mesend")?"mɛ sɛndi":tempword;
		tempword=inputword.equals("metransfer")?"mɛ transfer":tempword;
		tempword=inputword.equals("sikano")?"sika no":tempword;
		tempword=inputword.equals("koma")?"kɔma":tempword;
		tempword=inputword.equals("akomaobi")?"akɔma obi":tempword;
		tempword=inputword.equals("amaobi")?"ama obi":tempword;
		tempword=inputword.equals("tesen")?"te sɛn":tempword;
		tempword=inputword.equals("wohotesen")?"wo ho te sɛn":tempword;
		tempword=inputword.equals("denna")?"dɛn na":tempword;
		tempword=inputword.equals("dennaeko")?"dɛn na ɛkɔ":tempword;
		tempword=inputword.equals("dennaekoso")?"dɛn na ɛkɔ so":tempword;
		tempword=inputword.equals("dennawokae")?"dɛn na wo kae":tempword;
		
		tempword=inputword.equals("check")?"checki":tempword;
		
		tempword=inputword.equals("hweme")?"hwɛ me":tempword;
		tempword=inputword.equals("hwese")?"hwɛ sɛ":tempword;
		tempword=inputword.equals("kaeme")?"kae me":tempword;
		tempword=inputword.equals("amanneebo")?"amannɛɛbɔ":tempword;
		tempword=inputword.equals("amanneebomu")?"amannɛɛbɔ mu":tempword;
		tempword=inputword.equals("kasiebo")?"kasɛɛbɔ":tempword;
		tempword=inputword.equals("kasiebomu")?"kasɛɛbɔ mu":tempword;
		tempword=inputword.equals("eyea")?"ɛyɛ a":tempword;
		tempword=inputword.equals("eye")?"ɛyɛ":tempword;
		tempword=inputword.equals("mehoye")?"me ho ye":tempword;
		tempword=inputword.equals("mehonfame")?"me ho nfa me":tempword;
		
		//normalize Adom sentences
		tempword=inputword.equals("nyameadom")?"nyame adom":tempword;
		tempword=inputword.equals("onyankoponadom")?"onyankopon adom":tempword;
		tempword=inputword.equals("nyakoponadom")?"nyakopon adom":tempword;
		tempword=inputword.equals("yesuadom")?"yesu adom":tempword;
		tempword=inputword.equals("kristoadom")?"kristo adom":tempword;
		tempword=inputword.equals("christadom")?"christ adom":tempword;
		tempword=inputword.equals("yehowaadom")?"yehowa adom":tempword;
		tempword=inputword.equals("adomo")?"adom o":tempword;
		tempword=inputword.equals("mepewo")?"mepɛ wo":tempword;
		tempword=inputword.equals("mepewoasem")?"mepɛ wo asɛm":tempword;
		tempword=inputword.equals("asemo")?"asɛm o":tempword;
		tempword=inputword.equals("creditno")?"credit no":tempword;
		tempword=inputword.equals("airtimeno")?"airtime no":tempword;
		tempword=inputword.equals("datano")?"data no":tempword;
		tempword=inputword.equals("playlistno")?"playlist no":tempword;
		tempword=inputword.equals("namekae")?"na me kae":tempword;
		tempword=inputword.equals("namewo")?"na mewɔ":tempword;
		tempword=inputword.equals("mewo")?"mewɔ":tempword;
		tempword=inputword.equals("bondwom")?"bɔ nnwom":tempword;
		tempword=inputword.equals("bondwomno")?"bɔ nnwom no":tempword;
		tempword=inputword.equals("bomendwom")?"bɔ me nnwom":tempword;
		tempword=inputword.equals("bomendwomno")?"bɔ me nnwom no":tempword;
		tempword=inputword.equals("mependwom")?"mepɛ nnwom":tempword;
		tempword=inputword.equals("yoobo")?"yoo bɔ":tempword;
		tempword=inputword.equals("bome")?"bɔ me":tempword;
		tempword=inputword.equals("dumndwom")?"dum nnwom":tempword;
		tempword=inputword.equals("gyeho")?"gye ho":tempword;
		tempword=inputword.equals("metiendwom")?"metie nnwom":tempword;
		tempword=inputword.equals("medowo")?"medɔ wo":tempword;
		tempword=inputword.equals("wosen")?"wo sɛn":tempword;
		tempword=inputword.equals("mesen")?"me sɛn":tempword;
		tempword=inputword.equals("yendi")?"yɛndi":tempword;
		tempword=inputword.equals("adenna")?"adɛn na":tempword;
		tempword=inputword.equals("memawo")?"mema wo":tempword;
		tempword=inputword.equals("ebowo")?"ɛbɔ wo":tempword;
		tempword=inputword.equals("wotesaa")?"wote saa":tempword;
		tempword=inputword.equals("nawote")?"na wote":tempword;
		tempword=inputword.equals("dennawobetumi")?"dɛn na wobɛtumi":tempword;
		tempword=inputword.equals("twamecall")?"twa me call":tempword;
		tempword=inputword.equals("twacall")?"twa call":tempword;
		tempword=inputword.equals("adennti")?"adɛn nti":tempword;
		tempword=inputword.equals("adenntina")?"adɛn nti na":tempword;
		tempword=inputword.equals("mebeda")?"mebɛda":tempword;
		tempword=inputword.equals("set")?"seti":tempword;
		tempword=inputword.equals("wimtebea")?"ewiem tebea":tempword;
		tempword=inputword.equals("be")?"bɛ":tempword;
		tempword=inputword.equals("aye")?"ayɛ":tempword;
		tempword=inputword.equals("etesen")?"ɛ te sɛn":tempword;
		tempword=inputword.equals("eboro")?"ɛboro":tempword;
		tempword=inputword.equals("ntiase")?"nti ase":tempword;
		// A single token becomes two words. In standardizePhrase's per-token pass the spaces are
		// kept, so "data no kɔ" gives "intanɛt data no kɔ". No rule matches "data no kɔ" as a
		// whole, and "no" and "kɔ" have no rules and stay.
		tempword=inputword.equals("data")?"intanɛt data":tempword;
		tempword=inputword.equals("madwene")?"m'adwene":tempword;
		tempword=inputword.equals("wontumi")?"wo ntumi":tempword;
		tempword=inputword.equals("nye")?"nyɛ":tempword;
		tempword=inputword.equals("towmendwom")?"to me nnwom":tempword;
		tempword=inputword.equals("tondwom")?"to nnwom":tempword;
		tempword=inputword.equals("tondwomno")?"to nnwom no":tempword;
		
		// This is a common one-letter-change rule. "se" gives "sɛ" wherever it stands alone as a
		// token. Inside a longer token such as "wopese" it does not apply, because matching is
		// whole-string; that token has its own rule, which gives "wopɛ sɛ".
		tempword=inputword.equals("se")?"sɛ":tempword;
		
		tempword=inputword.equals("ntem")?"ntɛm":tempword;
		tempword=inputword.equals("che")?"kyɛ":tempword;
		tempword=inputword.equals("henfa")?"ɛhefa":tempword;
		tempword=inputword.equals("mer")?"mɛ":tempword;
		tempword=inputword.equals("menni")?"m'ani":tempword;
		tempword=inputword.equals("asore")?"asɔre":tempword;
		tempword=inputword.equals("odoyewu")?"ɔdɔ yɛ wu":tempword;
		tempword=inputword.equals("nebwor")?"ne boɔ":tempword;
		tempword=inputword.equals("ntoro")?"ntorɔ":tempword;
		tempword=inputword.equals("amannee")?"amaneɛ":tempword;
		tempword=inputword.equals("wani")?"w'ani":tempword;
		tempword=inputword.equals("ohemaa")?"ɔhemaa":tempword;
		// The key contains a space, so it can match only in standardizePhrase's whole-phrase try,
		// never as a token. toLookupWord produces this exact string from "da bi da bi", so "da bi
		// da bi" gives "daabi daabi", and standardizing that gives "da bi da bi" again.
		tempword=inputword.equals("daabi daabi")?"da bi da bi":tempword;
		tempword=inputword.equals("etrendi")?"ɛtrendi":tempword;
		
		// The output ends in a space. On the whole-phrase path, standardizePhrase trims it, so
		// "mewereafi" alone gives "Me werɛ afi".
		tempword=inputword.equals("mewereafi")?"Me werɛ afi ":tempword;
		tempword=inputword.equals("kasakese")?"Kasa kɛse":tempword;
		
		tempword=inputword.equals("kasakitiwaa")?"Kasa kitiwaa":tempword;
		// The output starts with a capital "Ɛ", while the reverse key in toLookupWord is "ɛbenada"
		// in lower case. Because equals is case-sensitive, "Ɛbenada" maps back only after
		// lower-casing.
		tempword=inputword.equals("ebenada")?"Ɛbenada":tempword;
		tempword=inputword.equals("edwoada")?"Ɛdwoada":tempword;
		tempword=inputword.equals("toilet")?"agyanan bia":tempword;
	
		// special characters
		tempword=inputword.equals("abontene")?"abɔntene":tempword;
		tempword=inputword.equals("adwarer")?"adwareɛ":tempword;
		tempword=inputword.equals("afrosane")?"afro sane":tempword;
		tempword=inputword.equals("ahohodan")?"ahɔhodan":tempword;
		tempword=inputword.equals("akenkanbea")?"akenkan bea":tempword;
		tempword=inputword.equals("asaso")?"asa so":tempword;
		tempword=inputword.equals("aseeho")?"aseɛ hɔ":tempword;
		tempword=inputword.equals("darkblue")?"dark blue":tempword;
		tempword=inputword.equals("darkgreen")?"dark green":tempword;
		tempword=inputword.equals("darkorange")?"dark orange":tempword;
		tempword=inputword.equals("deepbrown")?"deep brown":tempword;
		tempword=inputword.equals("deepyellow")?"deep yellow":tempword;
		tempword=inputword.equals("deepred")?"deep red":tempword;
		tempword=inputword.equals("hyeren")?"hyerɛn":tempword;
		tempword=inputword.equals("lightblue")?"light blue":tempword;
		tempword=inputword.equals("lightgreen")?"light green":tempword;
		tempword=inputword.equals("lightorange")?"light orange":tempword;
		tempword=inputword.equals("lightyellow")?"light yellow":tempword;
		tempword=inputword.equals("mmofra")?"mmɔfra":tempword;
		tempword=inputword.equals("nkofam")?"nkɔ fɔm":tempword;
		tempword=inputword.equals("sor")?"sɔ":tempword;
		tempword=inputword.equals("tvnoakyi")?"TV no akyi":tempword;
		
		//twi servicess or provider names
		tempword=inputword.equals("vodafonecash")?"vodafone cash":tempword;
		tempword=inputword.equals("airteltigomoney")?"airteltigo(AT) money":tempword;
		tempword=inputword.equals("momono")?"momo no":tempword;
		
		// This rule and toLookupWord's rule for "a" form a pair. For example, toLookupPhrase("a
		// kɔ") gives "ah ko", and standardizePhrase("ah ko") gives "a kɔ" again, because neither
		// whole phrase is a key and each token is mapped alone.
		tempword=inputword.equals("ah")?"a":tempword;
		tempword=inputword.equals("hyehye")?"hyehyɛ":tempword;
		tempword=inputword.equals("kyere")?"kyerɛ":tempword;
		tempword=inputword.equals("nsem")?"nsɛm":tempword;
		tempword=inputword.equals("wobetumi")?"wobɛtumi":tempword;
		tempword=inputword.equals("wombuadeye")?"wo mbu adeɛ":tempword;
		
		tempword=inputword.equals("wotese")?"Wo tesɛ":tempword;
		// The reverse rule in toLookupWord matches only the exact "mfonini(photo)", parentheses
		// included. A bare "mfonini" token has no rule there and stays as it is.
		tempword=inputword.equals("photo")?"mfonini(photo)":tempword;
		
		tempword=inputword.equals("hwehwer")?"hwehwɛ":tempword;
		
		//genres
		tempword=inputword.equals("hippop")?"hip-pop":tempword;
		tempword=inputword.equals("afrobeat")?"Afro-beat":tempword;
		tempword=inputword.equals("afrofusion")?"Afro-fusion":tempword;
		tempword=inputword.equals("afropop")?"Afro-pop":tempword;
		tempword=inputword.equals("afrojazz")?"Afro-jazz":tempword;
		tempword=inputword.equals("amapiano")?"Amapiano":tempword;
		tempword=inputword.equals("highlife")?"Highlife":tempword;
		tempword=inputword.equals("hiplife")?"Hiplife":tempword;
		tempword=inputword.equals("christian")?"Christian":tempword;
		tempword=inputword.equals("cools")?"cool":tempword;
		// The reverse key in toLookupWord is "r&b" in lower case, so "R&B" as produced here maps
		// back to "rnb" only after lower-casing.
		tempword=inputword.equals("rnb")?"R&B":tempword;
		tempword=inputword.equals("foreigngospel")?"foreign gospel":tempword;
		tempword=inputword.equals("localgospel")?"local gospel":tempword;
		
		tempword=inputword.equals("twern")?"twɛn":tempword;
		tempword=inputword.equals("porsu")?"pɔɔso":tempword;
		tempword=inputword.equals("forward")?"fɔwɛde":tempword;
		tempword=inputword.equals("etor")?"ɛtɔ":tempword;
		tempword=inputword.equals("skip")?"skipi":tempword;
		tempword=inputword.equals("ebeba")?"ɛbɛba":tempword;
		tempword=inputword.equals("hyasi")?"hyaseɛ":tempword;
		tempword=inputword.equals("membo")?"mɛ mmbɔ":tempword;
		tempword=inputword.equals("volume")?"vɔlum":tempword;
		// This is the case mentioned above: "tu" gives "to". The earlier "to" rule compared
		// against "tu" and did not fire, so the result stays "to".
		tempword=inputword.equals("tu")?"to":tempword;
		tempword=inputword.equals("hye")?"hyɛ":tempword;
		tempword=inputword.equals("sanbo")?"san bɔ":tempword;
		tempword=inputword.equals("boy")?"bɔe":tempword;
		tempword=inputword.equals("ndwom")?"nnwom":tempword;
		tempword=inputword.equals("edikan")?"edi kan":tempword;
		tempword=inputword.equals("wofa")?"wɔfa":tempword;
		tempword=inputword.equals("wofaase")?"wɔfaase":tempword;
		tempword=inputword.equals("attapanin")?"atta panin":tempword;
		tempword=inputword.equals("attakakra")?"atta kakra":tempword;
		tempword=inputword.equals("akokora")?"akɔkora":tempword;
		tempword=inputword.equals("number")?"nɔmba":tempword;
		tempword=inputword.equals("ahuofe")?"ahoɔfɛ":tempword;
		tempword=inputword.equals("odoyewu")?"ɔdɔ yewu":tempword;
		tempword=inputword.equals("medehyier")?"me dehyeɛ":tempword;
		tempword=inputword.equals("omu")?"ɛmo":tempword;
		tempword=inputword.equals("dorkono")?"dɔkono":tempword;
		tempword=inputword.equals("gobe")?"gɔbɛ":tempword;
		tempword=inputword.equals("dispatchrider")?"dispatch rider":tempword;

		// The output is capitalised, while toLookupWord's reverse keys "chocho mu cho" and
		// "chochomucho" are lower case. The same lower-casing condition applies as for the other
		// capitalised outputs.
		tempword=inputword.equals("twotwomutwo")?"Chocho Mu Cho":tempword;
		// Keys with a space, like "sugar dada", match only as a whole trimmed phrase. "sugar dada
		// kɔ" is not a key, and none of its tokens has a rule, so standardizePhrase returns it
		// unchanged.
		tempword=inputword.equals("sugar dada")?"sugar daddy":tempword;
		tempword=inputword.equals("sugar maa")?"sugar mommy":tempword;
		
		tempword=inputword.equals("obaa ohemaa")?"obaa hema":tempword;
		tempword=inputword.equals("fre me onua")?"fre me nua":tempword;
		tempword=inputword.equals("hene")?"ɔhene":tempword;
		tempword=inputword.equals("obaa opanin")?"obaa panin":tempword;
		tempword=inputword.equals("abusua opanin")?"abusua panin":tempword;
		tempword=inputword.equals("towndwom")?"tow ndwom":tempword;
		tempword=inputword.equals("towmendwom")?"tow me ndwom":tempword;
		tempword=inputword.equals("twerekronkron")?"Twerɛ Kronkron":tempword;
		tempword=inputword.equals("osofopeter")?"Ɔsɔfo Peter":tempword;
		tempword=inputword.equals("step maa")?"stepmother":tempword;
		tempword=inputword.equals("step daa")?"stepfather":tempword;
		tempword=inputword.equals("proversion")?"pro version":tempword;
		// This is the last rule, so it decides for "vodafone". It does not affect "vodafonecash"
		// or "tovodafone", which are separate keys with their own outputs. toLookupWord has no
		// "telecel" key, so this output passes back through it unchanged.
		tempword=inputword.equals("vodafone")?"telecel":tempword;
		
		// When no rule matched, this is the argument itself. standardizePhrase detects that case
		// with equals against the trimmed input.
		return tempword;
	}
	
	/**
	 * Maps standard or variant Twi to the compact lookup form and is the reverse direction of
	 * standardizePhrase. A null phrase throws NullPointerException at toLookupWord's first equals
	 * call. An empty or blank phrase gives "", because the split yields one empty token, which no
	 * rule matches. Matching is case-sensitive, and most keys in toLookupWord are lower case, so
	 * "TV no akyi" does not match the key "tv no akyi".
	 */
	public static String toLookupPhrase(String inputphrase) {
		// This first pass sees the whole, untrimmed phrase. Keys that contain spaces, such as "wo
		// ho te sɛn", can only match here, because the tokens in the loop below never contain
		// whitespace. For example, "wo ho te sɛn" gives "wohotesen" here, and the loop then keeps
		// it as it is.
		String tempphrase = toLookupWord(inputphrase);

		String finaltext = "";
		// This splits the first-pass result, not the original input, so a replacement holding
		// spaces is broken up again. For example, "wo din de sen" becomes "wo din di sen" and is
		// split into those four words. trim runs first so that leading whitespace does
		// not give an empty first token. In Java "\\s+" matches only ASCII whitespace, so a
		// no-break space stays inside a token.
		String[] words=tempphrase.trim().split("\\s+");
		
		for (String word : words) {
			// In the second pass each token is looked up alone. A phrase that did not match as a
			// whole is handled word by word, so "kɔ fi hɔ" gives "ko fi hor". A multi-word form is
			// rejoined only when it is the whole phrase: "abena nie kɔ" gives "abena nie ko", not
			// "abenanie ko". Tokens from a first-pass match are kept as they are, so a result
			// that is itself a key is not mapped a second time.
			word = tempphrase.equals(inputphrase) ? toLookupWord(word) : word;
			// Each token is appended with one trailing space, so runs of whitespace in the input
			// become single spaces. For example, "kɔ   fi" gives "ko fi".
			finaltext += word + " ";    
		}
		// Removes the separator left after the last token. For a blank phrase, this turns the lone
		// " " into "".
		finaltext=finaltext.trim();
		return finaltext;

	}

	/**
	 * Maps one token, or a whole phrase, to its lookup key. Each rule can list several accepted
	 * spellings joined with ||. For example, "me kɔ nyi", "me kɔ ni", "mekɔ nyi" and "mekɔ ni" all
	 * give "mekoni", which standardizeWord turns into "me kɔ nyi". Matching is exact and
	 * case-sensitive, with no trimming. An input that matches no rule is returned unchanged. A
	 * null input throws NullPointerException at the first equals call.
	 */
	private static String toLookupWord(String inputword) {
		// every rule tests the original input; the last matching rule wins
		String word=inputword;
		
		word=inputword.equals("abena nie")?"abenanie":word;
		word=inputword.equals("a hitii")?"ahiti":word;
		word=inputword.equals("ɛka akoma")?"ekaakoma":word;
		
		word=inputword.equals("bɛsa")?"besa":word;
		word=inputword.equals("mentee")?"mentii":word;
		word=inputword.equals("mɛtɔ")?"meto":word;
		word=inputword.equals("bɔ")?"bo":word;
		// Each alternative must match exactly, spaces included. "yɛ  brɛ" with two spaces matches
		// neither spelling as a whole phrase. In toLookupPhrase it is then split into "yɛ" and
		// "brɛ", which are mapped separately.
		word=(inputword.equals("yɛ brɛ")||inputword.equals("yɛbrɛ"))?"yebre":word;
		word=inputword.equals("ti nkwa")?"trinkwa":word;
		word=(inputword.equals("w’apom")||inputword.equals("wapom"))?"apom":word;
		word=(inputword.equals("me kyea")||inputword.equals("mekyea"))?"merikyea":word;
		word=(inputword.equals("wo ho ye")||inputword.equals("woho ye"))?"wohoye":word;
		word=inputword.equals("bɔkɔɔ")?"bokoo":word;
		// This rule and the "yɛ" rule further down keep the two forms apart. "ye" gives "yey" and
		// "yɛ" gives "ye", so standardizeWord can restore each one.
		word=inputword.equals("ye")?"yey":word;
		word=(inputword.equals("medɔfo")||inputword.equals("medɔ fo"))?"medofo":word;
		word=inputword.equals("m'adepa")?"madepa":word;
		word=inputword.equals("maame twɛ")?"maametwe":word;
		word=inputword.equals("bɔdamfo")?"bodamfwo":word;
		word=inputword.equals("me ti ase")?"metiase":word;
		word=inputword.equals("ma ti ase")?"matiase":word;
		word=inputword.equals("me nti ase")?"mentiase":word;
		word=inputword.equals("ma nti ase")?"mantiase":word;
		word=inputword.equals("kasa wie")?"kasawiey":word;
		word=inputword.equals("me ndae")?"mendaye":word;
		word=inputword.equals("bɛba")?"beba":word;
		word=inputword.equals("nkɔmmɔ")?"nkomo":word;
		word=inputword.equals("f*ck")?"fuck":word;//special character
		word=inputword.equals("f*ck you")?"fuckyou":word;//special character
		word=inputword.equals("me gyimi")?"mejimi":word;
		word=inputword.equals("m'abodam")?"mabodam":word;

		word=inputword.equals("trumu bɔn")?"trumubon":word;
		word=inputword.equals("ɛwo")?"ewo":word;
		word=inputword.equals("nkyɛn")?"nkyen":word;

		word=(inputword.equals("ɛsɛ wo ara")||inputword.equals("ɛsɛ woara"))?"esewoara":word;
		word=inputword.equals("gyegye fo")?"gyegyefwo":word;
		word=inputword.equals("me this")?"methis":word;
		word=inputword.equals("ɛbɛ")?"ebe":word;
		word=inputword.equals("shɛɛ")?"she":word;
		word=inputword.equals("hɔ")?"hor":word;
		word=inputword.equals("deɛ")?"die":word;
		word=inputword.equals("mabrɛ twim")?"mabretwim":word;
		word=inputword.equals("mo na")?"mona":word;
		word=inputword.equals("wabrɛ")?"wabre":word;
		word=inputword.equals("wo mbrɛ")?"wombre":word;
		word=inputword.equals("mobrɛ")?"mobre":word;
		word=inputword.equals("ɔmobrɛ")?"omobre":word;
		word=(inputword.equals("ɛ te")||inputword.equals("ɛte"))?"ete":word;
		word=inputword.equals("mifi")?"mefri":word;
		word=inputword.equals("mifiha")?"mefriha":word;
		word=inputword.equals("boa me")?"boame":word;
		word=inputword.equals("mboa me")?"mboame":word;
		word=inputword.equals("wokɔ")?"woko":word;
		word=inputword.equals("wobɛkɔ")?"wobeko":word;
		word=inputword.equals("wobɛnyi")?"wobenyi":word;
		word=inputword.equals("nneɛma")?"nyema":word;
		word=inputword.equals("yakyɛ")?"yakye":word;
		word=inputword.equals("makyɛ")?"makyer":word;
		word=(inputword.equals("wɔ ha")||inputword.equals("wɔha"))?"worha":word;
		word=inputword.equals("kɛkɛ")?"keke":word;//special reduplication
		word=inputword.equals("wopɛ")?"wope":word;
		word=inputword.equals("ɛbɛyɛ")?"ebeye":word;
		word=inputword.equals("na ɛte")?"naete":word;
		word=inputword.equals("yɛsrɛ wo")?"yesrewo":word;
		word=inputword.equals("obiara")?"obiaa":word;
		word=inputword.equals("mereka")?"meeka":word;
		word=inputword.equals("wo nfii me")?"wonfiime":word;
		word=inputword.equals("me kɔ guare")?"mekoguari":word;
		word=inputword.equals("adeɛ")?"adie":word;
		// Three spellings collapse into one key. "woti so" gives "wotsirso", and standardizeWord
		// gives "wo ti so", so the variants come back in one spelling.
		word=(inputword.equals("wo ti so")||inputword.equals("woti so")||inputword.equals("wotiso"))?"wotsirso":word;
		word=inputword.equals("menyɛ")?"menye":word;
		// The key is lower case, so "airteltigo(AT)" as produced by standardizeWord matches only
		// if the caller lower-cases it first.
		word=inputword.equals("airteltigo(at)")?"airteltigo":word;
		word=inputword.equals("tɔ mtn")?"tomtn":word;
		word=inputword.equals("tɔ airteltigo(at)")?"toairteltigo":word;
		word=inputword.equals("tɔ vodafone")?"tovodafone":word;

		word=inputword.equals("akwa")?"aakwa":word;
		word=inputword.equals("wodeɛ")?"wodie":word;
		word=(inputword.equals("me deɛ")||inputword.equals("medeɛ"))?"medie":word;
		word=inputword.equals("mede")?"medi":word;
		word=(inputword.equals("mempɛ w'asɛm")||inputword.equals("mempɛ was\u025bm")||inputword.equals("mempɛwas\u025bm"))?"mempewoasem":word;
		word=inputword.equals("mempɛ")?"mempe":word;
		word=inputword.equals("kɔda")?"koda":word;
		word=inputword.equals("bra ha")?"braha":word;
		word=(inputword.equals("nsɛm hu")||inputword.equals("nsɛmhu")||inputword.equals("nsɛmhunu"))?"nsemhu":word;
		word=(inputword.equals("nsɛm fon")||inputword.equals("nsɛmfon"))?"nsemfon":word;
		word=(inputword.equals("ne nsɛm fon")||inputword.equals("ne nsɛmfon"))?"nensemfon":word;
		word=inputword.equals("endeɛ")?"endie":word;
		word=inputword.equals("nda de")?"endade":word;
		word=inputword.equals("me te")?"meti":word;
		word=inputword.equals("me kaɛ")?"mekaye":word;
		word=inputword.equals("ma wo")?"mawo":word;
		word=inputword.equals("wobɛyɛ")?"wobeye":word;
		word=inputword.equals("ɔbaa besia")?"baabesia":word;
		word=inputword.equals("ɔbaa")?"obaa":word;
		word=inputword.equals("wompɛ")?"wompe":word;
		word=inputword.equals("m'asɛm")?"masem":word;
		word=inputword.equals("me nso ɛ")?"mensoeh":word;
		word=inputword.equals("me nso")?"menso":word;
		word=inputword.equals("kwan so")?"kwanso":word;
		word=inputword.equals("pɛpɛɛpɛ")?"pepeepe":word;
		word=inputword.equals("me tii")?"metii":word;
		word=inputword.equals("wo nka akyɛ")?"wonkaakye":word;
		word=inputword.equals("kae sɛ")?"kaese":word;
		word=inputword.equals("sɔɔhɔ")?"sooho":word;
		// "kɔ" alone gives "ko". A longer token is looked up as a whole: "mekɔ" matches its own
		// rule and gives "meko". It is not broken into parts.
		word=inputword.equals("kɔ")?"ko":word;

		word=inputword.equals("fɛ")?"fe":word;
		word=inputword.equals("migye di")?"megyedi":word;
		word=inputword.equals("wogye di")?"wogyedi":word;
		word=inputword.equals("meyɛ")?"meye":word;
		word=inputword.equals("da biara")?"debiaa":word;
		word=inputword.equals("ɔkyena")?"ekyena":word;
		word=inputword.equals("nnɛra")?"endra":word;
		word=inputword.equals("ɛndɛ")?"ende":word;
		word=inputword.equals("aka me")?"akame":word;
		word=inputword.equals("aka kitikiti")?"akakitikiti":word;
		word=inputword.equals("ɛka kitikiti")?"ekakitikiti":word;
		word=inputword.equals("ɛka kitikiti bi")?"ekakitikitibi":word;
		word=inputword.equals("aka kitiwaa")?"akakitiwaa":word;
		word=inputword.equals("aka kitiwaa bi")?"akakitiwaabi":word;
		word=inputword.equals("ɛka kitiwaa")?"ekakitiwaa":word;
		word=inputword.equals("ɛka kitiwaa bi")?"ekakitiwaabi":word;
		word=inputword.equals("ɛka saa")?"ekasaa":word;
		word=inputword.equals("woyɛ")?"woye":word;
		word=(inputword.equals("wo ho ye deɛ")||inputword.equals("woho ye deɛ")||inputword.equals("wohoye deɛ"))?"wohoyedie":word;
		word=(inputword.equals("fi hɔ")||inputword.equals("firi hɔ")||inputword.equals("fih\u0254")||inputword.equals("firih\u0254"))?"fiho":word;
		word=inputword.equals("wo nono")?"wonono":word;
		word=(inputword.equals("wo ndwene")||inputword.equals("wondwene"))?"wondwin":word;
		word=inputword.equals("yɛhu")?"yehu":word;
		word=(inputword.equals("dɛn nono")||inputword.equals("dɛnnono"))?"dennono":word;
		word=inputword.equals("mehu mpo")?"mehumpo":word;
		word=inputword.equals("mentumi nyɛ")?"mentuminye":word;
		word=(inputword.equals("me tu kwan")||inputword.equals("metu kwan"))?"metuukwai":word;
		word=inputword.equals("afenhyia pa")?"afehyiapa":word;
		word=(inputword.equals("afe nkɔ bɛ to yɛn")||inputword.equals("afenkɔ bɛ to yɛn")||inputword.equals("afenkɔ bɛto yɛn"))?"afenkobetoyen":word;
		word=inputword.equals("low battery")?"lowbattery":word;
		word=(inputword.equals("mo twɛ")||inputword.equals("motwɛ"))?"motwe":word;

		word=(inputword.equals("me kɔ nyi")||inputword.equals("me kɔ ni")||inputword.equals("mekɔ nyi")||inputword.equals("mekɔ ni"))?"mekoni":word;
		word=(inputword.equals("me bɛ nyi")||inputword.equals("me bɛ ni")||inputword.equals("mebɛ nyi")||inputword.equals("mebɛ ni"))?"mebeni":word;
		word=inputword.equals("m'apon")?"mapon":word;
		word=(inputword.equals("me kɔ")||inputword.equals("mekɔ"))?"meko":word;
		word=(inputword.equals("dodow"))?"dodo":word;
		

		word=(inputword.equals("ɛdɛbɛn"))?"edeben":word;
		word=(inputword.equals("nnansa yi"))?"nansei":word;
		word=(inputword.equals("nkɔ yiye")||inputword.equals("nkɔ yie"))?"nkoyie":word;
		word=(inputword.equals("sɛ meka"))?"semeka":word;
		word=(inputword.equals("sɛ mekasa"))?"semekasa":word;

		// Both the plain "ɛkɔ so" and the progressive "ɛrekɔ so" give "ekoso".
		// standardizeWord("ekoso") gives "ɛkɔ so", so the progressive marker does not come back
		// after a round trip.
		word=(inputword.equals("ɛkɔ so")||inputword.equals("ɛkɔso")||inputword.equals("ɛrekɔ so")||inputword.equals("ɛrekɔso"))?"ekoso":word;
		word=(inputword.equals("ɛbɔ so")||inputword.equals("ɛbɔso"))?"eboso":word;

		word=inputword.equals("me nua")?"menua":word;
		word=(inputword.equals("w'adamfo")||inputword.equals("wadamfo"))?"woadamfo":word;
		word=inputword.equals("wo nua")?"wonua":word;
		word=(inputword.equals("me ntie"))?"mentie":word;
		word=(inputword.equals("wobɛka"))?"wobeka":word;
	
		word=(inputword.equals("anɔpa"))?"anopa":word;
		word=(inputword.equals("anɔpa wei"))?"anopawei":word;
		word=(inputword.equals("ewia wei"))?"ewiawei":word;
		word=(inputword.equals("anadwo wei"))?"anadwowei":word;
		word=(inputword.equals("anɔpa yi"))?"anopayi":word;
		word=(inputword.equals("ewia yi"))?"ewiayi":word;
		word=(inputword.equals("anadwo yi"))?"anadwoyi":word;
		word=(inputword.equals("ɛkɔ sɛn")||inputword.equals("ɛkɔsɛn")||inputword.equals("ɛrekɔ sɛn")||inputword.equals("ɛrekɔsɛn"))?"ekosen":word;
		word=(inputword.equals("mekɔyɛ"))?"mekoye":word;
		word=(inputword.equals("meekɔ"))?"meeko":word;
		word=(inputword.equals("wopɛ sɛ")||inputword.equals("wopɛsɛ"))?"wopese":word;
		word=(inputword.equals("me nyi")||inputword.equals("me ni")||inputword.equals("meni"))?"menyi":word;
		word=(inputword.equals("wo nyi")||inputword.equals("wo ni")||inputword.equals("woni"))?"wonyi":word;
		word=(inputword.equals("yɛn bɔ")||inputword.equals("yɛnbɔ"))?"yenbo":word;
		word=(inputword.equals("me se"))?"mese":word;
		word=(inputword.equals("yɛnkɔ"))?"yenko":word;
		word=(inputword.equals("me ngyae"))?"mengyae":word;
		word=(inputword.equals("abena nie"))?"abenanie":word;
		word=(inputword.equals("wo nyɛ")||inputword.equals("wony\u025b"))?"wonye":word;//change the accent to standard Twi
		word=(inputword.equals("wo nso ɛ")||inputword.equals("wo nsoɛ")||inputword.equals("wonso ɛ")||inputword.equals("wonsoɛ"))?"wonsoeh":word;
		word=(inputword.equals("wo nso"))?"wonso":word;
		word=(inputword.equals("intanɛt"))?"internet":word;
		word=(inputword.equals("intanɛt no"))?"internetno":word;
		word=(inputword.equals("tɔ intanɛt"))?"tointernet":word;
		// The three "mepa wo kyɛw" spellings here also appear in the "mepacho" rule further down.
		// That rule runs later and decides for them, so only "mesrɛ wo" ends as "mesrewo".
		word=(inputword.equals("mesrɛ wo")||inputword.equals("mepa wo kyɛw")||inputword.equals("mepawo kyɛw")||inputword.equals("mepawokyɛw"))?"mesrewo":word;
		word=(inputword.equals("nia wo kae")||inputword.equals("niawo kae"))?"niawokae":word;
		word=(inputword.equals("ka bio")||inputword.equals("kabio"))?"kabiom":word;
		word=(inputword.equals("dɛn bio na mɛtumi")||inputword.equals("dɛnbio na mɛtumi")||inputword.equals("dɛnbio namɛtumi"))?"denbiomnametumi":word;
		word=(inputword.equals("mɛtumi"))?"metumi":word;
		word=(inputword.equals("san ka bio")||inputword.equals("sanka bio")||inputword.equals("sankabio"))?"sankabiom":word;
		word=(inputword.equals("daabi da")||inputword.equals("dabi da"))?"daabida":word;
		word=inputword.equals("tɔ credit")?"tocredit":word;
		word=inputword.equals("tɔ airtime")?"toairtime":word;
		word=(inputword.equals("aka sɛn")||inputword.equals("akasɛn"))?"akasen":word;
		word=inputword.equals("ma me")?"mame":word;
		// This rule applies where "sɛn" is a token of a phrase that is not itself a key. "kɔ sɛn"
		// has no whole-phrase rule, so toLookupPhrase gives "ko sen". The whole phrase "ɛkɔ sɛn"
		// instead gives "ekosen".
		word=inputword.equals("sɛn")?"sen":word;
		word=inputword.equals("wɔ")?"wor":word;
		word=(inputword.equals("tɔ intanɛt data")||inputword.equals("tɔ internet data"))?"todata":word;
		word=(inputword.equals("mepɛ"))?"mepe":word;
		word=(inputword.equals("mepɛ sɛ")||inputword.equals("mepɛsɛ"))?"mepese":word;
		word=(inputword.equals("bɛn na")||inputword.equals("bɛnna"))?"benna":word;
		word=(inputword.equals("bɛtumi"))?"betumi":word;
		word=inputword.equals("abɔ")?"abo":word;
		word=(inputword.equals("abɔ sɛn")||inputword.equals("abɔsɛn"))?"abosen":word;
		word=(inputword.equals("yoo mate"))?"yoomate":word;
		word=(inputword.equals("dɛ"))?"de":word;
		word=(inputword.equals("medɔ"))?"medo":word;
		word=(inputword.equals("ɛwɔ hɔ")||inputword.equals("ɛwɔhɔ"))?"ewoho":word;
		// This rule is the partner of the earlier "ye" rule, as described there.
		word=(inputword.equals("yɛ"))?"ye":word;
		word=(inputword.equals("frɛ"))?"fre":word;
		word=(inputword.equals("adɛn"))?"aden":word;
		word=(inputword.equals("woegyimi"))?"woejimi":word;
		word=(inputword.equals("w'abodam")||inputword.equals("wabodam"))?"woabodam":word;
		word=(inputword.equals("anaa sɛ")||inputword.equals("anaasɛ"))?"anaase":word;
		word=(inputword.equals("gyimie"))?"jimie":word;
		word=(inputword.equals("gyimi fo")||inputword.equals("gyimifo"))?"jimifwo":word;
		word=(inputword.equals("me kɔ da")||inputword.equals("mekɔ da")||inputword.equals("mek\u0254da")||inputword.equals("mekooda")||inputword.equals("mek\u0254\u0254da"))?"mekoda":word;

		word=(inputword.equals("hwan na")||inputword.equals("hwanna")||inputword.equals("wan na")||inputword.equals("wanna"))?"woana":word;
		word=(inputword.equals("ɛbɔ"))?"ebo":word;
		word=(inputword.equals("wo fi he")||inputword.equals("wofi he"))?"wofihe":word;
		word=(inputword.equals("wo fi he nfa")||inputword.equals("wofi he nfa")||inputword.equals("wofi henfa")||inputword.equals("wo fi henfa"))?"wofihenfa":word;
		// Because this rule comes after the "mesrewo" rule, "mepa wo kyɛw", "mepawo kyɛw" and
		// "mepawokyɛw" give "mepacho". standardizeWord("mepacho") gives "mepa wo kyɛw".
		word=(inputword.equals("mepa wo kyɛw")||inputword.equals("mepawo kyɛw")||inputword.equals("mepawokyɛw")||
				inputword.equals("mepa wo chɛw")||inputword.equals("mepawo chɛw")||inputword.equals("mepawochɛw"))?"mepacho":word;
		word=(inputword.equals("ɔkɔm de me")||inputword.equals("ɔkɔmdeme")||inputword.equals("ɔkɔm deme")||inputword.equals("ɛkɔm de me")||inputword.equals("ɛkɔmdeme")||inputword.equals("ɛkɔm deme"))?"ekomdemi":word;
		word=(inputword.equals("mabrɛ"))?"mabre":word;
		word=(inputword.equals("fi me so")||inputword.equals("fime so")||inputword.equals("fimeso")||inputword.equals("fri me so")||inputword.equals("frime so"))?"frimeso":word;
		word=(inputword.equals("fi me so kɔ")||inputword.equals("fime so kɔ")||inputword.equals("fri me so kɔ")||inputword.equals("frime so kɔ")||inputword.equals("fimesokɔ"))?"frimesoko":word;
		word=(inputword.equals("wo twɛ bɔn")||inputword.equals("wotwɛ bɔn")||inputword.equals("wotwɛbɔn"))?"wotwebon":word;
		word=(inputword.equals("wo twɛ")||inputword.equals("wotwɛ"))?"wotwe":word;
		
		word=(inputword.equals("yɛn di")||inputword.equals("yɛndi"))?"yendi":word;
		
		word=(inputword.equals("me werɛ ahow")||inputword.equals("mewerɛ ahow"))?"mewerɛahow":word;
		word=(inputword.equals("w'adi")||inputword.equals("wadi"))?"woedi":word;
		word=(inputword.equals("mfie sɛn")||inputword.equals("mfiesɛn"))?"mfesen":word;
		word=(inputword.equals("mfie ahe")||inputword.equals("mfieahe")||inputword.equals("mfi ahe")||inputword.equals("mfiahe"))?"mfeahe ":word;
		word=(inputword.equals("dɛn"))?"den":word;
		word=(inputword.equals("nsu kɔm de me")||inputword.equals("nsukɔmdeme")||inputword.equals("nsukɔm de me")||inputword.equals("nsu kɔm deme")||inputword.equals("nsukɔm deme")||
				inputword.equals("nsu kɔm de mi")||inputword.equals("nsukɔmdemi")||inputword.equals("nsukɔm de mi")||inputword.equals("nsu kɔm demi")||inputword.equals("nsukɔm demi"))?"nsukomdemi":word;
		word=(inputword.equals("ɛno a nono")||inputword.equals("ɛnoa nono")||inputword.equals("ɛnoanono"))?"enoanono":word;
		word=(inputword.equals("ɛkyere sɛn")||inputword.equals("ɛkyeresɛn"))?"ekyeresen":word;
		word=(inputword.equals("me ho nyɛ")||inputword.equals("meho nyɛ")||inputword.equals("me hony\u025b")||inputword.equals("mehony\u025b"))?"mehonye":word;
		word=(inputword.equals("ɛnyɛ"))?"enye":word;
		word=(inputword.equals("ɛnyɛ o")||inputword.equals("ɛnyɛo"))?"enyeo":word;
		word=(inputword.equals("ɛno"))?"eno":word;
		word=(inputword.equals("yɛ call")||inputword.equals("yɛcall"))?"yecall":word;
		// "tɔ" gives "to", and the later "to" rule does not see this result, because it tests the
		// original input. So "tɔ" stays "to" and only an input of "to" becomes "tu".
		word=(inputword.equals("tɔ"))?"to":word;
		word=inputword.equals("sɛndi")?"send":word;
		word=(inputword.equals("mɛ sɛndi")||inputword.equals("mɛsɛndi")||inputword.equals("mɛ sɛnd")||inputword.equals("mɛsɛnd"))?"mesend":word;
		word=(inputword.equals("mɛ transfer")||inputword.equals("mɛtransfer")||inputword.equals("me transfer"))?"metransfer":word;
		word=(inputword.equals("sika no"))?"sikano":word;

		word=(inputword.equals("kɔma"))?"koma":word;
		word=(inputword.equals("akɔma obi")||inputword.equals("akɔmaobi"))?"akomaobi":word;
		word=(inputword.equals("ama obi"))?"amaobi":word;
		word=(inputword.equals("te sɛn")||inputword.equals("tesɛn"))?"tesen":word;
		word=(inputword.equals("wo ho te sɛn")||inputword.equals("woho te sɛn")||inputword.equals("wohote sɛn")||inputword.equals("woho tesɛn"))?"wohotesen":word;
		
		word=(inputword.equals("dɛn na")||inputword.equals("dɛnna"))?"denna":word;
		// Every variant must match exactly, including ɛ versus e and where the spaces fall. "dɛn
		// na ɛrekɔ" gives "dennaeko", and standardizeWord gives "dɛn na ɛkɔ", without "re".
		word=(inputword.equals("dɛn na ɛkɔ")||inputword.equals("dɛnna ɛkɔ")||inputword.equals("dɛnnaɛkɔ")||inputword.equals("den na ɛkɔ")||inputword.equals("den na ekɔ")||inputword.equals("denna ɛkɔ")||
				inputword.equals("dennaɛkɔ")||inputword.equals("denna ekɔ")||inputword.equals("dennaekɔ")||inputword.equals("dɛn na ɛrekɔ")||inputword.equals("dɛnna ɛrekɔ")||
				inputword.equals("dɛnnaɛrekɔ")||inputword.equals("den na ɛrekɔ")||inputword.equals("den na erekɔ")||inputword.equals("denna ɛrekɔ")||
				inputword.equals("dennaɛrekɔ")||inputword.equals("denna erekɔ")||inputword.equals("dennaerekɔ"))?"dennaeko":word;
		word=(inputword.equals("dɛn na ɛkɔ so")||inputword.equals("den na ɛkɔ so")||
				inputword.equals("den na ekɔ so")||inputword.equals("denna ɛkɔ so")||inputword.equals("denna ekɔ so")||inputword.equals("denna ekɔso")||inputword.equals("denna ɛkɔso")||
				inputword.equals("dɛn na ɛrekɔ so")||inputword.equals("den na ɛrekɔ so")||
				inputword.equals("den na erekɔ so")||inputword.equals("denna ɛrekɔ so")||inputword.equals("denna erekɔ so")||inputword.equals("denna erekɔso")||inputword.equals("denna ɛrekɔso"))?"dennaekoso":word;
		
		word=(inputword.equals("dɛn na wo kae")||inputword.equals("dɛnna wo kae")||inputword.equals("dɛnnawokae")||
				inputword.equals("dɛn nawo kae")||inputword.equals("dɛn nawokae")||inputword.equals("den na wo kae")||inputword.equals("denna wo kae")||inputword.equals("dennawokae")||
				inputword.equals("den nawo kae")||inputword.equals("den nawokae"))?"dennawokae":word;
		
		word=(inputword.equals("checki"))?"check":word;
		word=(inputword.equals("hwɛ me")||inputword.equals("hwɛme"))?"hweme":word;
		word=(inputword.equals("hwɛ sɛ")||inputword.equals("hwɛsɛ"))?"hwese":word;
		word=(inputword.equals("kae me"))?"kaeme":word;
		word=(inputword.equals("amannɛɛbɔ"))?"amanneebo":word;
		word=(inputword.equals("amannɛɛbɔ mu")||inputword.equals("amannɛɛbɔmu"))?"amanneebomu":word;
		word=(inputword.equals("kasɛɛbɔ"))?"kasiebo":word;
		word=(inputword.equals("kasɛɛbɔ mu"))?"kasiebomu":word;
		word=(inputword.equals("ɛyɛ a")||inputword.equals("ɛyɛa"))?"eyea":word;
		word=(inputword.equals("ɛyɛ"))?"eye":word;
		word=(inputword.equals("me ho ye")||inputword.equals("meho ye")||inputword.equals("me hoye"))?"mehoye":word;
		word=(inputword.equals("me ho nfa me")||inputword.equals("me ho nfame")||inputword.equals("meho nfame"))?"mehonfame":word;
		word=(inputword.equals("nyame adom"))?"nyameadom":word;
		word=(inputword.equals("onyankopon adom"))?"onyankoponadom":word;
		word=(inputword.equals("nyakopon adom"))?"nyakoponadom":word;
		word=(inputword.equals("yesu adom"))?"yesuadom":word;
		word=(inputword.equals("kristo adom"))?"kristoadom":word;
		word=(inputword.equals("christ adom"))?"christadom":word;
		word=(inputword.equals("yehowa adom"))?"yehowaadom":word;
		word=(inputword.equals("adom o"))?"adomo":word;
		word=(inputword.equals("mepɛ wo")||inputword.equals("mepɛwo"))?"mepewo":word;
		word=(inputword.equals("mepɛ wo asɛm")||inputword.equals("mepɛwo asɛm")||inputword.equals("mepɛwoasɛm"))?"mepewoasem":word;
		word=(inputword.equals("asɛm o")||inputword.equals("asem o")||inputword.equals("asɛmo"))?"asemo":word;
		word=(inputword.equals("credit no")||inputword.equals("credit nu")||inputword.equals("creditnu"))?"creditno":word;
		word=(inputword.equals("airtime no")||inputword.equals("airtime nu"))?"airtimeno":word;
		word=(inputword.equals("data no")||inputword.equals("data nu")||inputword.equals("datanu"))?"datano":word;
		word=(inputword.equals("playlist no")||inputword.equals("playlist nu")||inputword.equals("playlistnu"))?"playlistno":word;
		word=(inputword.equals("na me kae")||inputword.equals("name kae")||inputword.equals("na mekae"))?"namekae":word;
		word=(inputword.equals("na mewɔ")||inputword.equals("namewɔ"))?"namewo":word;
		word=(inputword.equals("mewɔ"))?"mewo":word;
		
		word=(inputword.equals("bɔ nnwom")||inputword.equals("bɔnnwom")||inputword.equals("bo nnwom")||inputword.equals("bonnwom"))?"bondwom":word;
		word=(inputword.equals("bɔ nnwom no")||inputword.equals("bɔnnwom no")||inputword.equals("bɔnnwomno")||inputword.equals("bo nnwom no")||inputword.equals("bonnwom no")||inputword.equals("bonnwomno"))?"bondwomno":word;
		word=(inputword.equals("bɔ me nnwom")||inputword.equals("bɔme nnwom")||inputword.equals("bɔmennwom")||inputword.equals("bo me nnwom")||inputword.equals("bome nnwom")||inputword.equals("bomennwom"))?"bomendwom":word;
		word=(inputword.equals("bɔ me nnwom no")||inputword.equals("bɔme nnwom no")||inputword.equals("bɔ me nnwomno")||inputword.equals("bɔme nnwomno")||inputword.equals("bo me nnwom no")||inputword.equals("bome nnwom no")
				||inputword.equals("bo me nnwomno")||inputword.equals("bome nnwomno"))?"bomendwomno":word;
		word=(inputword.equals("mepɛ nnwom")||inputword.equals("mepɛnnwom")||inputword.equals("mepe nnwom")||inputword.equals("mepennwom"))?"mependwom":word;
		// There are no parentheses here, but the whole || chain still forms the condition, because
		// || binds tighter than ?:. The "ndwom" spellings are folded onto the same keys as the
		// "nnwom" spellings in the rules above.
		word=inputword.equals("bɔ ndwom")||inputword.equals("bɔndwom")||inputword.equals("bo ndwom")||inputword.equals("bondwom")?"bondwom":word;
		word=inputword.equals("bɔ ndwom no")||inputword.equals("bɔndwom no")||inputword.equals("bɔndwomno")||inputword.equals("bo ndwom no")||inputword.equals("bondwom no")||inputword.equals("bondwomno")?"bondwomno":word;

		word=inputword.equals("bɔ me ndwom")||inputword.equals("bɔme ndwom")||inputword.equals("bɔmendwom")||inputword.equals("bo me ndwom")||inputword.equals("bome ndwom")||inputword.equals("bomendwom")?"bomendwom":word;
		word=inputword.equals("bɔ me ndwom no")||inputword.equals("bɔme ndwom no")||inputword.equals("bɔ me ndwomno")||inputword.equals("bɔme ndwomno")||inputword.equals("bo me ndwom no")||inputword.equals("bome ndwom no")
				||inputword.equals("bo me ndwomno")||inputword.equals("bome ndwomno")?"bomendwomno":word;

		word=inputword.equals("mepɛ ndwom")||inputword.equals("mepɛndwom")||inputword.equals("mepe ndwom")||inputword.equals("mependwom")?"mependwom":word;

		word=(inputword.equals("yoo bɔ")||inputword.equals("yoobɔ")||inputword.equals("yoo bo")||inputword.equals("yoobo"))?"yoobo":word;
		word=(inputword.equals("bɔ me")||inputword.equals("bo me"))?"bome":word;
		word=(inputword.equals("dum nnwom")||inputword.equals("dumnnwom"))?"dumndwom":word;
		word=inputword.equals("dum ndwom")||inputword.equals("dumndwom")?"dumndwom":word;
		word=(inputword.equals("gye ho"))?"gyeho":word;
		word=(inputword.equals("metie nnwom")||inputword.equals("metiennwom"))?"metiendwom":word;
		word=inputword.equals("metie ndwom")||inputword.equals("metiendwom")?"metiendwom":word;
		word=(inputword.equals("medɔ wo")||inputword.equals("medo wo")||inputword.equals("medɔwo"))?"medowo":word;
		word=(inputword.equals("wo sɛn")||inputword.equals("wosɛn"))?"wosen":word;
		word=(inputword.equals("me sɛn")||inputword.equals("mesɛn"))?"mesen":word;
		word=(inputword.equals("yɛndi"))?"yendi":word;
		word=(inputword.equals("adɛn na")||inputword.equals("adɛnna")||inputword.equals("aden na"))?"adenna":word;
		word=(inputword.equals("mema wo"))?"memawo":word;
		word=(inputword.equals("ɛbɔ wo")||inputword.equals("ɛbɔwo"))?"ebowo":word;
		word=(inputword.equals("wote saa"))?"wotesaa":word;
		word=(inputword.equals("na wote"))?"nawote":word;
		word=(inputword.equals("dɛn na wobɛtumi")||inputword.equals("dɛnna wobɛtumi")||inputword.equals("dɛnnawobɛtumi")||inputword.equals("den na wobɛtumi")||
				inputword.equals("denna wobɛtumi")||inputword.equals("dennawobɛtumi")||inputword.equals("dɛn na wobɛtumi")||inputword.equals("dɛnna wobɛtumi")||
				inputword.equals("dɛnnawobɛtumi"))?"dennawobetumi":word;
		word=inputword.equals("twa me call")||inputword.equals("twame call")?"twamecall":word;
		word=inputword.equals("twa call")?"twacall":word;
		word=(inputword.equals("adɛn nti")||inputword.equals("aden nti")||inputword.equals("adɛnnti"))?"adennti":word;
		word=(inputword.equals("adɛn nti na")||inputword.equals("aden nti na")||inputword.equals("adɛn ntina")||inputword.equals("aden ntina"))?"adenntina":word;
		word=inputword.equals("mebɛda")?"mebeda":word;
		word=inputword.equals("seti")?"set":word;
		word=inputword.equals("ewiem tebea")||inputword.equals("ewiemtebea")?"wimtebea":word;
		word=inputword.equals("bɛ")?"be":word;
		word=inputword.equals("ayɛ")?"aye":word;
		// Punctuation is not stripped anywhere, so the forms with "?" need their own alternatives.
		// They match only as a whole phrase. As a token, "sɛn?" does not match the "sɛn" rule and
		// stays as it is.
		word=inputword.equals("ɛ te sɛn")||inputword.equals("e te sɛn")||inputword.equals("e te sen")||inputword.equals("ɛte sɛn")||inputword.equals("ete sɛn")||inputword.equals("ete sen")
				||inputword.equals("ɛtesɛn")||inputword.equals("etesɛn")||inputword.equals("ɛtesɛn")||inputword.equals("etesɛn")?"etesen":word;
		word=inputword.equals("ɛ te sɛn?")||inputword.equals("e te sɛn?")||inputword.equals("e te sen?")||inputword.equals("ɛte sɛn?")||inputword.equals("ete sɛn?")||inputword.equals("ete sen?")
				||inputword.equals("ɛtesɛn?")||inputword.equals("etesɛn?")||inputword.equals("ɛtesɛn?")||inputword.equals("etesɛn?")?"etesen":word;
		
		// The form with a trailing space can match only in the first pass of toLookupPhrase,
		// which sees the untrimmed phrase. Tokens from the split never end in a space.
		word=inputword.equals("ɛboro ")||inputword.equals("ɛboro")?"eboro":word;
		word=inputword.equals("nti ase")?"ntiase":word;
		// This is the reverse of standardizeWord's "data" rule. "intanɛt data" gives "data", which
		// standardizes back to "intanɛt data".
		word=inputword.equals("intanɛt data")||inputword.equals("internet data")?"data":word;
		word=inputword.equals("m'adwene")||inputword.equals("madwen")?"madwene":word;
		word=inputword.equals("wo ntumi")||inputword.equals("wu ntumi")?"wontumi":word;
		word=inputword.equals("nyɛ")?"nye":word;
		word=inputword.equals("to me nnwom")||inputword.equals("tome nnwom")||inputword.equals("to me ndwom")||inputword.equals("tome ndwom")?"towmendwom":word;
		word=inputword.equals("to nnwom")||inputword.equals("tonnwom")||inputword.equals("to ndwom")?"tondwom":word;
		word=inputword.equals("to nnwom no")||inputword.equals("to ndwom no")||inputword.equals("to nnwomno")||inputword.equals("to ndwomno")||inputword.equals("tonnwomno")||inputword.equals("tondwomno")
				||inputword.equals("tonnwomno")?"tondwomno":word;
		
		word=inputword.equals("sɛ")?"se":word;
		word=inputword.equals("ntɛm")?"ntem":word;
		word=inputword.equals("kyɛ")?"che":word;
		word=inputword.equals("ɛhefa")?"henfa":word;
		word=inputword.equals("mɛ")?"mer":word;
		word=inputword.equals("m'ani")||inputword.equals("mani")?"menni":word;
		word=inputword.equals("asɔre")?"asore":word;
		word=inputword.equals("ɔdɔ yɛ wu")||inputword.equals("ɔdɔ yɛwu")||inputword.equals("ɔdɔyɛwu")?"odoyewu":word;
		word=inputword.equals("ne boɔ")?"nebwor":word;
		word=inputword.equals("ntorɔ")?"ntoro":word;
		word=inputword.equals("amaneɛ")?"amannee":word;
		word=inputword.equals("w'ani")?"wani":word;
		word=inputword.equals("ɔhemaa")?"ohemaa":word;
		// The output "daabi daabi" contains a space. In toLookupPhrase it is split again and its
		// two words are kept as they are.
		word=inputword.equals("da bi da bi")||inputword.equals("dabi dabi")||inputword.equals("dabidabi")||inputword.equals("dabidabi")?"daabi daabi":word;
		word=inputword.equals("ɛtrendi")?"etrendi":word;
		
		// Most of these keys also end in a space. "me werɛ afi " gives "mewereafi" with or
		// without the trailing space.
		word=inputword.equals("me werɛ afi ")||inputword.equals("me werɛ afi")||inputword.equals("mewerɛ afi ")||inputword.equals("mewerɛafi ")||inputword.equals("mewere afi ")?"mewereafi":word;
		word=inputword.equals("kasa kɛse")||inputword.equals("kasakɛse")||inputword.equals("kasa kese")?"kasakese":word;
		word=inputword.equals("kasa kitiwaa")||inputword.equals("kasa kitiwa")||inputword.equals("kasakitiwa")?"kasakitiwaa":word;
		word=inputword.equals("ɛbenada")?"ebenada":word;
		word=inputword.equals("ɛdwoada")?"edwoada":word;
		word=inputword.equals("agyanan bia")||inputword.equals("agyananbia")?"toilet":word;
	
		// special characters
		word=inputword.equals("abɔntene")?"abontene":word;
		word=inputword.equals("adwareɛ")?"adwarer":word;
		word=inputword.equals("afro sane")?"afrosane":word;
		word=inputword.equals("ahɔhodan")?"ahohodan":word;
		word=inputword.equals("akenkan bea")?"akenkanbea":word;
		word=inputword.equals("asa so")?"asaso":word;
		word=inputword.equals("aseɛ hɔ")?"aseeho":word;
		word=inputword.equals("dark blue")?"darkblue":word;
		word=inputword.equals("dark green")?"darkgreen":word;
		word=inputword.equals("dark orange")?"darkorange":word;
		word=inputword.equals("deep brown")?"deepbrown":word;
		word=inputword.equals("deep yellow")?"deepyellow":word;
		word=inputword.equals("deep red")?"deepred":word;
		word=inputword.equals("hyerɛn")?"hyeren":word;
		word=inputword.equals("light blue")?"lightblue":word;
		word=inputword.equals("light green")?"lightgreen":word;
		word=inputword.equals("light orange")?"lightorange":word;
		word=inputword.equals("light yellow")?"lightyellow":word;
		word=inputword.equals("mmɔfra")?"mmofra":word;
		word=inputword.equals("nkɔ fɔm")||inputword.equals("nkɔ fam")?"nkofam":word;
		word=inputword.equals("sɔ")?"sor":word;
		word=inputword.equals("tv no akyi")?"tvnoakyi":word;
		
		//twi servicess or provider names
		word=inputword.equals("vodafone cash")?"vodafonecash":word;
		word=inputword.equals("airteltigo(at) money")?"airteltigomoney":word;
		word=inputword.equals("momo no")?"momono":word;
		
		// A lone "a" token becomes "ah" wherever it stands in a phrase that does not match as a
		// whole. standardizeWord turns it back into "a".
		word=inputword.equals("a")?"ah":word;
		word=inputword.equals("hyehyɛ")?"hyehye":word;
		word=inputword.equals("kyerɛ")?"kyere":word;
		word=inputword.equals("nsɛm")?"nsem":word;
		word=inputword.equals("wobɛtumi")?"wobetumi":word;
		word=inputword.equals("wo mbu adeɛ")||inputword.equals("wombuadeɛ")||inputword.equals("wombu adeɛ")?"wombuadeye":word;
		
		word=inputword.equals("wo tesɛ")||inputword.equals("wo tese")||inputword.equals("wotesɛ")?"wotese":word;
		word=inputword.equals("mfonini(photo)")?"photo":word;
		
		word=inputword.equals("hwehwɛ")?"hwehwer":word;
		
		//genres
		word=inputword.equals("hip-pop")?"hippop":word;
		word=inputword.equals("afro-beat")?"afrobeat":word;
		word=inputword.equals("afro-fusion")?"afrofusion":word;
		word=inputword.equals("afro-pop")?"afropop":word;
		word=inputword.equals("afro-jazz")?"afrojazz":word;
		word=inputword.equals("hip pop")?"hippop":word;
		word=inputword.equals("afro beat")?"afrobeat":word;
		word=inputword.equals("afro fusion")?"afrofusion":word;
		word=inputword.equals("afro pop")?"afropop":word;
		word=inputword.equals("afro jazz")?"afrojazz":word;
		// These four rules map a word to itself. In toLookupPhrase such a result equals the input,
		// so it counts as no match and the per-token pass runs, which gives the same word again.
		word=inputword.equals("amapiano")?"amapiano":word;
		word=inputword.equals("highlife")?"highlife":word;
		word=inputword.equals("hiplife")?"hiplife":word;
		word=inputword.equals("christian")?"christian":word;
		// This is the reverse of standardizeWord's "cools" rule: "cool" gives "cools", which
		// standardizes back to "cool".
		word=inputword.equals("cool")?"cools":word;
		word=inputword.equals("r&b")?"rnb":word;
		word=inputword.equals("foreign gospel")?"foreigngospel":word;
		word=inputword.equals("local gospel")?"localgospel":word;
		
		word=inputword.equals("twɛn")?"twern":word;
		word=inputword.equals("pɔɔso")?"porsu":word;
		word=inputword.equals("fɔwɛde")?"forward":word;
		word=inputword.equals("ɛtɔ")?"etor":word;
		word=inputword.equals("skipi")?"skip":word;
		word=inputword.equals("ɛbɛba")?"ebeba":word;
		word=inputword.equals("hyaseɛ")?"hyasi":word;
		word=(inputword.equals("mɛ mmbɔ")||inputword.equals("me mmbɔ")||inputword.equals("mɛmmbɔ")||inputword.equals("memmbɔ")||
				inputword.equals("mɛ mmbo")||inputword.equals("me mmbo")||inputword.equals("mɛmmbo")||inputword.equals("memmbo"))?"membo":word;
		word=inputword.equals("vɔlum")?"volume":word;//volume
		word=inputword.equals("to")?"tu":word;
		word=inputword.equals("hyɛ")?"hye":word;
		word=(inputword.equals("san bɔ")||inputword.equals("san bo")||inputword.equals("sanbɔ"))?"sanbo":word;
		word=inputword.equals("bɔe")?"boy":word;
		// A phrase is tried whole before its tokens. "bɔ nnwom" gives "bondwom" through its own
		// rule. "kɔ nnwom" is not a key, so toLookupPhrase gives "ko ndwom" from the two token
		// rules.
		word=inputword.equals("nnwom")?"ndwom":word;
		word=(inputword.equals("edi kan"))?"edikan":word;

		word=inputword.equals("wɔfa")?"wofa":word;
		word=inputword.equals("wɔfaase")?"wofaase":word;
		word=(inputword.equals("atta panin"))?"attapanin":word;
		word=(inputword.equals("atta kakra"))?"attakakra":word;
		word=inputword.equals("akɔkora")?"akokora":word;
		word=(inputword.equals("nɔmba"))?"number":word;//the English word
		word=(inputword.equals("ahoɔfɛ"))?"ahuofe":word;
		word=(inputword.equals("ɔdɔ yewu")||inputword.equals("ɔdɔyewu")||inputword.equals("odɔ yewu")||inputword.equals("odɔyewu"))?"odoyewu":word;
		word=(inputword.equals("me dehyeɛ")||inputword.equals("medehyeɛ"))?"medehyier":word;
		word=(inputword.equals("ɛmo"))?"omu":word;
		word=(inputword.equals("dɔkono"))?"dorkono":word;
		word=(inputword.equals("gɔbɛ"))?"gobe":word;
		word=inputword.equals("dispatch rider")?"dispatchrider":word;//delivery guy
		
		word=(inputword.equals("chocho mu cho")||inputword.equals("chochomucho"))?"twotwomutwo":word;
		// The output holds a space, so toLookupPhrase splits it and keeps both words. The result
		// "obaa ohemaa" is then a whole-phrase key in standardizeWord, which gives "obaa hema".
		word=(inputword.equals("obaa hema")||inputword.equals("obaahema"))?"obaa ohemaa":word;
		word=inputword.equals("sugar daddy")?"sugar dada":word;
		word=inputword.equals("sugar mommy")?"sugar maa":word;
		word=inputword.equals("fre me nua")?"fre me onua":word;
		word=inputword.equals("stepmother")?"step maa":word;
		word=inputword.equals("stepfather")?"step daa":word;
		word=(inputword.equals("ɔhene"))?"hene":word;
		word=inputword.equals("obaa panin")?"obaa opanin":word;
		word=inputword.equals("abusua panin")?"abusua opanin":word;
		word=inputword.equals("tow ndwom")?"towndwom":word;
		word=inputword.equals("tow me ndwom")||inputword.equals("tow mendwom")?"towmendwom":word;
		word=(inputword.equals("twerɛ kronkron")||inputword.equals("twerɛkronkron"))?"twerekronkron":word;
		word=(inputword.equals("ɔsɔfo peter")||inputword.equals("osofo peter"))?"osofopeter":word;
		
		word=(inputword.equals("pro version"))?"proversion":word;
		// The output still has spaces. In toLookupPhrase it is split and rejoined with single
		// spaces.
		word=inputword.equals("wo din de sen")?"wo din di sen":word;
		
		// When no rule matched, this is the argument itself. toLookupPhrase tests for that with
		// equals, not identity.
		return word;
	}
	
	/**
	 * Passes each whitespace-separated token through standardizeWord and rejoins them with single
	 * spaces; "wohotesen ko" gives "wo ho te sɛn kɔ". The whole trimmed phrase is tried first, so
	 * keys with spaces such as "sugar dada" match only as the whole phrase. Input is not lower-cased. Null input throws
	 * NullPointerException.
	 */
	public static String standardizePhrase(String inputphrase) {
		// The whole-phrase try uses the trimmed input, so " sugar dada " still gives "sugar
		// daddy". toLookupPhrase passes the untrimmed phrase, so there " sugar daddy " misses its
		// whole-phrase key and is split into "sugar" and "daddy", which stay as they are.
		String wholephrase = standardizeWord(inputphrase.trim());
		// A changed value is taken to mean that some rule matched the whole phrase. In that case
		// the per-token pass is skipped, so words inside the result are never standardized a
		// second time.
		if (!wholephrase.equals(inputphrase.trim())) {
			// The trim removes a trailing space from outputs that end in one, so "mewereafi" gives
			// "Me werɛ afi" and not "Me werɛ afi ".
			return wholephrase.trim();
		}
		String finaltext = "";
		// Tokens never contain whitespace, so keys holding a space, such as "sugar dada" or "daabi
		// daabi", can match only in the whole-phrase try above. Empty input gives one empty token.
		String[] words=inputphrase.trim().split("\\s+");
		
		for (String word : words) {
			// Each token is mapped on its own, and its result may hold several words. For example,
			// "wohotesen ko" gives "wo ho te sɛn" and "kɔ", which are joined with single spaces.
			word = standardizeWord(word);
			finaltext += word + " ";    
		}
		// Removes the last appended separator. For empty or blank input the lone " " becomes "",
		// so the method returns "".
		finaltext=finaltext.trim();
		return finaltext;
	}
}
