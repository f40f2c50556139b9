/*
 * Rewrites chat text word by word through four public pipelines. Each trims its input, splits it
 * on runs of whitespace, maps every token through its own lookup and rejoins the tokens with
 * single spaces. respellText uses respellWord; translatePidginText first merges a few two-word
 * phrases and then uses translateWord; mapSlang uses mapSpecialPhrase; decodeCensored strips
 * asterisks and then uses normalizeWord. Every method is static and no fields are shared, so the
 * pipelines can be called in any order.
 */
package avatar;

public class PidginTranslator
{
	// Respells a single token for display; the last matching entry wins.
	private static String respellWord(final String token) {
		// Each key is compared with exact, case-sensitive equals against the original token, so
		// "Abena" passes through unchanged. A token that matches no key is returned as is.
		String result = token;
		if (token.equals("abenanie")) {
			result = "kobby nie";
		}
		if (token.equals("abena")) {
			result = "kobby";
		}
		if (token.equals("yey")) {
			result = "ye";
		}
		if (token.equals("nkomo")) {
			result = "nkɔmmɔ";
		}
		if (token.equals("fuck")) {
			result = "f*ck";
		}
		if (token.equals("fuckyou")) {
			result = "f*ck you";
		}
		if (token.equals("methis")) {
			result = "me this";
		}
		if (token.equals("ebe")) {
			result = "ɛbɛ";
		}
		if (token.equals("nsemhu")) {
			result = "nsɛm hu";
		}
		if (token.equals("nsemfon")) {
			result = "nsɛm fon";
		}
		if (token.equals("nensemfon")) {
			result = "ne nsɛm fon";
		}
		if (token.equals("pepeepe")) {
			result = "pɛpɛɛpɛ";
		}
		if (token.equals("sooho")) {
			result = "sɔɔhɔ";
		}
		if (token.equals("lowbattery")) {
			result = "low battery";
		}
		if (token.equals("asemo")) {
			result = "asɛm o";
		}
		if (token.equals("creditno")) {
			result = "credit no";
		}
		if (token.equals("airtimeno")) {
			result = "airtime no";
		}
		if (token.equals("datano")) {
			result = "data no";
		}
		if (token.equals("playlistno")) {
			result = "playlist no";
		}
		if (token.equals("darkblue")) {
			result = "dark blue";
		}
		if (token.equals("darkgreen")) {
			result = "dark green";
		}
		if (token.equals("darkorange")) {
			result = "dark orange";
		}
		if (token.equals("deepbrown")) {
			result = "deep brown";
		}
		if (token.equals("deepyellow")) {
			result = "deep yellow";
		}
		if (token.equals("deepred")) {
			result = "deep red";
		}
		if (token.equals("hyeren")) {
			result = "hyerɛn";
		}
		if (token.equals("lightblue")) {
			result = "light blue";
		}
		if (token.equals("lightgreen")) {
			result = "light green";
		}
		if (token.equals("lightorange")) {
			result = "light orange";
		}
		if (token.equals("lightyellow")) {
			result = "light yellow";
		}
		if (token.equals("vodafonecash")) {
			result = "vodafone cash";
		}
		if (token.equals("airteltigomoney")) {
			result = "airteltigo money";
		}
		if (token.equals("momono")) {
			result = "momo no";
		}
		if (token.equals("ah")) {
			result = "a";
		}
		if (token.equals("hippop")) {
			result = "hip-pop";
		}
		if (token.equals("afrobeat")) {
			result = "Afro-beat";
		}
		if (token.equals("afrofusion")) {
			result = "Afro-fusion";
		}
		if (token.equals("afropop")) {
			result = "Afro-pop";
		}
		if (token.equals("afrojazz")) {
			result = "Afro-jazz";
		}
		if (token.equals("amapiano")) {
			result = "Amapiano";
		}
		if (token.equals("highlife")) {
			result = "Highlife";
		}
		if (token.equals("hiplife")) {
			result = "Hiplife";
		}
		if (token.equals("christian")) {
			result = "Christian";
		}
		if (token.equals("cool")) {
			result = "cools";
		}
		if (token.equals("rnb")) {
			result = "R&B";
		}
		if (token.equals("foreigngospel")) {
			result = "foreign gospel";
		}
		if (token.equals("localgospel")) {
			result = "local gospel";
		}
		if (token.equals("dispatchrider")) {
			result = "dispatch rider";
		}
		if (token.equals("twotwomutwo")) {
			result = "Chocho Mu Cho";
		}
		if (token.equals("obaa ohemaa")) {
			result = "obaa hema";
		}
		if (token.equals("sugar dada")) {
			result = "sugar daddy";
		}
		if (token.equals("sugar maa")) {
			result = "sugar mommy";
		}
		if (token.equals("fre me onua")) {
			result = "fre me nua";
		}
		if (token.equals("step maa")) {
			result = "stepmother";
		}
		if (token.equals("step daa")) {
			result = "stepfather";
		}
		if (token.equals("hene")) {
			result = "ɔhene";
		}
		if (token.equals("obaa opanin")) {
			result = "obaa panin";
		}
		if (token.equals("abusua opanin")) {
			result = "abusua panin";
		}
		if (token.equals("towndwom")) {
			result = "tow ndwom";
		}
		if (token.equals("towmendwom")) {
			result = "tow me ndwom";
		}
		if (token.equals("twerekronkron")) {
			result = "Twerɛ Kronkron";
		}
		if (token.equals("osofopeter")) {
			result = "Ɔsɔfo Peter";
		}
		if (token.equals("proversion")) {
			result = "pro version";
		}
		if (token.equals("the")) {
			result = "de";
		}
		if (token.equals("they")) {
			result = "dey";
		}
		if (token.equals("there")) {
			result = "der";
		}
		if (token.equals("that")) {
			result = "dat";
		}
		if (token.equals("them")) {
			result = "dem";
		}
		if (token.equals("then")) {
			result = "den";
		}
		if (token.equals("en")) {
			result = "ein";
		}
		if (token.equals("my")) {
			result = "ma";
		}
		if (token.equals("inside")) {
			result = "insyd";
		}
		if (token.equals("like")) {
			result = "lyk";
		}
		if (token.equals("beside")) {
			result = "besyd";
		}
		if (token.equals("besides")) {
			result = "besyds";
		}
		if (token.equals("because")) {
			result = "sakeoff";
		}
		if (token.equals("asenemansoakroso")) {
			result = "asene manso akroso";
		}
		if (token.equals("mesrewo")) {
			result = "";
		}
		return result;
	}
	
	/**
	 * Phrase replacement runs on the whole string before splitting, so each two-word phrase
	 * becomes a single token first: "i dey go" becomes "adey go", and then each token goes through
	 * translateWord. An empty or all-blank input splits to one empty token, and the method returns
	 * "".
	 */
	public static String translatePidginText(final String source) {
		String modified = source;
		modified = replacePhrases(modified);
		final StringBuilder out = new StringBuilder();
		// Trimming before the split keeps leading whitespace from producing an empty first token.
		for (final String term : modified.trim().split("\\s+")) {
			out.append(translateWord(term));
			out.append(" ");
		}
		return out.toString().trim();
	}
	
	/**
	 * Only the exact lowercase tokens "whatsapp" and "gbele" change. For example, "gbele am" gives
	 * "open am".
	 */
	public static String mapSlang(final String source) {
		final StringBuilder out = new StringBuilder();
		for (final String term : source.trim().split("\\s+")) {
			out.append(mapSpecialPhrase(term));
			out.append(" ");
		}
		return out.toString().trim();
	}
	
	/**
	 * Asterisks are removed from the whole text before splitting, so a token made only of
	 * asterisks becomes empty. Case is folded per token inside normalizeWord, so "The" comes out
	 * as "de".
	 */
	public static String decodeCensored(final String source) {
		final String cleaned = source.replace("*", "");
		final StringBuilder out = new StringBuilder();
		for (final String term : cleaned.trim().split("\\s+")) {
			out.append(normalizeWord(term));
			out.append(" ");
		}
		return out.toString().trim();
	}
	
	/**
	 * Unlike respellWord, every check after the first tests the running result, so a later rule
	 * could in principle rewrite an earlier rule's output. With these keys no output matches a
	 * later key, so "en" becomes "ein" at its first check and passes the later "ihn"/"en" check
	 * unchanged.
	 */
	private static String translateWord(final String token) {
		// A token that holds spaces is split, each part is translated recursively, and the parts
		// are rejoined with single spaces.
		if (token.contains(" ")) {
			final StringBuilder out = new StringBuilder();
			for (final String part : token.split("\\s+")) {
				out.append(translateWord(part));
				out.append(" ");
			}
			return out.toString().trim();
		}
		String result = token;
		if (token.equals("lef")) {
			result = "elef";
		}
		if (result.equals("the")) {
			result = "de";
		}
		if (result.equals("they")) {
			result = "dey";
		}
		if (result.equals("there")) {
			result = "der";
		}
		if (result.equals("that")) {
			result = "dat";
		}
		if (result.equals("them")) {
			result = "dem";
		}
		if (result.equals("then")) {
			result = "den";
		}
		if (result.equals("en")) {
			result = "ein";
		}
		if (result.equals("my")) {
			result = "ma";
		}
		if (result.equals("insyd")) {
			result = "inside";
		}
		if (result.equals("lyk")) {
			result = "like";
		}
		if (result.equals("besyd")) {
			result = "beside";
		}
		if (result.equals("besyds")) {
			result = "besides";
		}
		if (result.equals("yr")) {
			result = "inside";
		}
		if (result.equals("yrs")) {
			result = "like";
		}
		if (result.equals("ur")) {
			result = "beside";
		}
		if (result.equals("becos")) {
			result = "besides";
		}
		if (result.equals("wit")) {
			result = "with";
		}
		if (result.equals("u")) {
			result = "you";
		}
		if (result.equals("rydii")) {
			result = "rydee";
		}
		if (result.equals("syd")) {
			result = "side";
		}
		if (result.equals("wit")) {
			result = "with";
		}
		if (result.equals("witout")) {
			result = "without";
		}
		if (result.equals("witin")) {
			result = "within";
		}
		if (result.equals("wid")) {
			result = "with";
		}
		if (result.equals("wer")) {
			result = "where";
		}
		if (result.equals("tym")) {
			result = "time";
		}
		if (result.equals("fi")) {
			result = "fit";
		}
		if (result.equals("weda")) {
			result = "whether";
		}
		if (result.equals("then")) {
			result = "den";
		}
		if (result.equals("them")) {
			result = "dem";
		}
		// Two spellings share one target, so "wetin" and "wat" both give "what".
		if (result.equals("wetin") || result.equals("wat")) {
			result = "what";
		}
		if (result.equals("wenny")) {
			result = "wenne";
		}
		if (result.equals("much")) {
			result = "muche";
		}
		if (result.equals("outsyd")) {
			result = "outside";
		}
		if (result.equals("yeah")) {
			result = "yh";
		}
		if (result.equals("ihn") || result.equals("en")) {
			result = "ein";
		}
		if (result.equals("in-law")) {
			result = "in law";
		}
		if (result.equals("recordings")) {
			result = "recording";
		}
		if (result.equals("watever") || result.equals("wateva")) {
			result = "whatever";
		}
		if (result.equals("tooli")) {
			result = "toli";
		}
		if (result.equals("tenk") || result.equals("thenk")) {
			result = "thank";
		}
		return result;
	}
	
	/**
	 * Both keys are tested against the original token, case-sensitively, so "WhatsApp" is returned
	 * unchanged.
	 */
	private static String mapSpecialPhrase(final String token) {
		String result = token;
		if (token.equals("whatsapp")) {
			result = "what's up";
		}
		if (token.equals("gbele")) {
			result = "open";
		}
		return result;
	}
	
	private static String replacePhrases(String text) {
		text = text.replaceAll("\\bi dey\\b", "adey");
		text = text.replaceAll("\\bi get\\b", "aget");
		text = text.replaceAll("\\ba hitii\\b", "ahiti");
		return text;
	}
	
	/**
	 * Same split-map-join loop as mapSlang, but through respellWord: "the darkblue" gives "de dark
	 * blue".
	 */
	public static String respellText(final String source) {
		final StringBuilder out = new StringBuilder();
		for (final String term : source.trim().split("\\s+")) {
			out.append(respellWord(term));
			out.append(" ");
		}
		return out.toString().trim();
	}
	
	/**
	 * Lowercases the token, then applies the rules in order to the running value. For example,
	 * "Di" becomes "di" and then "de", and "OPEN" becomes "gbele", the reverse of the mapping in
	 * mapSpecialPhrase.
	 */
	private static String normalizeWord(final String token) {
		String lower = token.toLowerCase();
		if (lower.equals("pikin")) {
			lower = "kiddie";
		}
		if (lower.equals("open")) {
			lower = "gbele";
		}
		if (lower.equals("the")) {
			lower = "de";
		}
		if (lower.equals("they")) {
			lower = "dey";
		}
		if (lower.equals("there")) {
			lower = "der";
		}
		if (lower.equals("that")) {
			lower = "dat";
		}
		if (lower.equals("them")) {
			lower = "dem";
		}
		if (lower.equals("then")) {
			lower = "den";
		}
		if (lower.equals("en")) {
			lower = "ein";
		}
		if (lower.equals("my")) {
			lower = "ma";
		}
		if (lower.equals("inside")) {
			lower = "insyd";
		}
		if (lower.equals("like")) {
			lower = "lyk";
		}
		if (lower.equals("beside")) {
			lower = "besyd";
		}
		if (lower.equals("besides")) {
			lower = "besyds";
		}
		if (lower.equals("because")) {
			lower = "secof";
		}
		if (lower.equals("wetin") || lower.equals("weytin")) {
			lower = "what";
		}
		if (lower.equals("sabi")) {
			lower = "fit";
		}
		if (lower.equals("wait")) {
			lower = "weg";
		}
		if (lower.equals("pikins")) {
			lower = "kiddies";
		}
		if (lower.equals("wahala")) {
			lower = "matter";
		}
		if (lower.equals("tori")) {
			lower = "story";
		}
		if (lower.equals("di")) {
			lower = "de";
		}
		// This last check reads the original token rather than the running value, so "Wahala"
		// first becomes "matter" and is then overwritten with "yawa".
		if (token.toLowerCase().equals("wahala")) {
			lower = "yawa";
		}
		return lower;
	}
}
