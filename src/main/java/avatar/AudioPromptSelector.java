/*
 * Maps a prompt text to the name of a recorded clip and returns it, usually as a path under the
 * "test_data_trash/" folder. The single method sends the text through one long if/else-if chain of
 * exact equals, startsWith and contains tests. The first test that succeeds fixes the clip, a few
 * greetings and the laugh pick one of two clips by coin flip, and text that matches nothing
 * becomes "beep.ogg". Two static fields carry state from the chain to the final return:
 * useRawName, which is cleared after the feature-flag check and set by some branches to skip the
 * folder prefix, and the Random that the coin flips draw from. Every call that gets past the first
 * check rewrites both, so calls running at the same time on several threads share them.
 */
package avatar;

import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.utils.AppUtils;

import java.util.Random;

public class AudioPromptSelector {
    /**
     * Replaced by a fresh Random in every call that gets past the feature-flag check. The
     * coin-flip branches are its only users: nextInt(2) returns 0 or 1 with equal odds, so each
     * clip of a pair comes up about half the time.
     */
    static Random random;
    // When set, the file name is returned without the "test_data_trash/" folder
    public static boolean useRawName;

    /**
     * Tests run in source order and the first match wins, so a broad contains or startsWith test
     * placed above a narrower one would hide it. Exact tests use String.equals, which is sensitive
     * to case and punctuation: "Yoo", "Yoo.." and "Yoo, mate" are three separate cases. A null
     * argument throws NullPointerException on the first method called on it. The result is either
     * a value returned as is (the sound path, "username.ogg", or a bare file name) or a file name
     * behind the "test_data_trash/" prefix.
     */
    public static String selectAudio(String audioPromptText) {
        // With the flag on, any prompt that contains this phrase anywhere skips the whole chain.
        // The && short-circuits, so contains is not evaluated at all while the flag is off, and
        // the text then goes on to the tests below.
        if (FeatureFlags.customNoNumberAudio && audioPromptText.contains("nni n\u0254mba biara")) {
            // The value from AppUtils.getSoundPath() is handed back untouched. It gets neither the
            // folder prefix nor the beep fallback, and this path exits before useRawName is reset.
            return AppUtils.getSoundPath();
        }
        // Cleared before any branch runs, so a bare-name choice made for one prompt cannot carry
        // over into the next call. After this point only the branches that set it back to true
        // produce names without the folder.
        useRawName = false;
        // This starting value survives only when a branch sets useRawName without assigning a
        // name, which the two bible-related branches further down do. Every other path through the
        // chain overwrites it, either with a matched name or with an empty string.
        String audioFileName = "no_book.ogg";

        // A new generator is created on each call, seeded by the no-argument Random constructor.
        // Only the "Yoo" branch, the three greeting-prefix branches and the "haha" branch draw
        // from it.
        random = new Random();
        // Plain greetings are handled at three levels. The exact text "Yoo" gets a coin flip here.
        // The exact text "Yoo.." skips the main chain and reaches the outer else at the bottom.
        // Every other text, including "Yoo, mate", goes into the long chain.
        if (audioPromptText.equals("Yoo")) {
            // When nextInt(2) returns 1 the result is yoo_mate.ogg, the same clip "Yoo, mate"
            // always gets. When it returns 0 the result is yoo.ogg, the clip "Yoo.." always gets.
            if (random.nextInt(2) != 0) {
                audioFileName = "yoo_mate.ogg";
            } else {
                audioFileName = "yoo.ogg";
            }
        } else if (!audioPromptText.equals("Yoo..")) {
            if (audioPromptText.equals("Yoo, mate")) {
                // An exact match, so "Yoo, mate!" or "yoo, mate" does not get here. Either of
                // those goes through the rest of the chain instead.
                audioFileName = "yoo_mate.ogg";
            } else if (audioPromptText.startsWith("Ab\u0254 an\u0254pa, ")) {
                // Reached through a startsWith test whose prefix ends in a comma and a space, so
                // the prompt may carry more text after it and still match. The same greeting word
                // without the trailing ", " fails the prefix and falls through. The coin flip then
                // picks abo_anopa.ogg or mepa_abo_anopa.ogg.
                if (random.nextInt(2) == 0) {
                    audioFileName = "abo_anopa.ogg";
                } else {
                    audioFileName = "mepa_abo_anopa.ogg";
                }
            } else if (audioPromptText.startsWith("Ab\u0254 awia, ")) {
                // Same prefix-plus-coin-flip pattern as the branch above, with a different prefix.
                // The three greeting prefixes differ after their shared first word, so a text can
                // match at most one of these three branches.
                if (random.nextInt(2) == 0) {
                    audioFileName = "abo_ewia.ogg";
                } else {
                    audioFileName = "mepa_abo_ewia.ogg";
                }
            } else if (audioPromptText.startsWith("Ab\u0254 anwummere, ")) {
                // Third branch of the prefix group. It chooses between abo_enumere.ogg and
                // mepa_abo_enumere.ogg by the same 0-or-1 draw.
                if (random.nextInt(2) == 0) {
                    audioFileName = "abo_enumere.ogg";
                } else {
                    audioFileName = "mepa_abo_enumere.ogg";
                }
            } else if (audioPromptText.equals("Y\u025b\u025bs!")) {
                // This exact match and the next two are separate strings. The short exclamation,
                // the longer prompt that starts with it and the question on its own each get their
                // own clip; none of them is picked by prefix.
                audioFileName = "yess.ogg";
            } else if (audioPromptText.equals("Y\u025b\u025bs!, D\u025bn na me ny\u025b ma wo?")) {
                audioFileName = "yes_what_can_i_do_for_you.ogg";
            } else if (audioPromptText.equals("D\u025bn na me ny\u025b ma wo?")) {
                audioFileName = "den_na_menye_mawo.ogg";
            } else if (audioPromptText.equals("Woafe me anaa? Me nso, mafe wo paa")) {
                // Setting the flag in a branch makes the name in audioFileName come back without
                // the folder when the method ends. This and the other raw-name branches set it
                // next to their own name, and no later step in the chain clears it.
                useRawName = true;
                audioFileName = "wafeme_anaa_menso.ogg";
            } else if (audioPromptText.equals("Me d\u0254fo pa")) {
                audioFileName = "medofopa.ogg";
            } else if (audioPromptText.equals("Me nua, d\u025bn na wo hia? Ka na me ny\u025b ma wo")) {
                audioFileName = "me_nua_denna.ogg";
            } else if (audioPromptText.equals("mmm hmm!")) {
                audioFileName = "mmhmm.ogg";
            } else if (audioPromptText.equals("Bossu")) {
                audioFileName = "bossu.ogg";
            } else if (audioPromptText.equals("Chale")) {
                audioFileName = "chale.ogg";
            } else if (audioPromptText.equals("Wassup")) {
                audioFileName = "wassup.ogg";
            } else if (audioPromptText.equals("D\u025bn na \u025bk\u0254")) {
                audioFileName = "denneko.ogg";
            } else if (audioPromptText.equals("Kasa")) {
                audioFileName = "kasa.ogg";
            } else if (audioPromptText.equals("Kasa, metie")) {
                audioFileName = "kasa_metie.ogg";
            } else if (audioPromptText.equals("Kasa mame")) {
                audioFileName = "kasa_mame.ogg";
            } else if (audioPromptText.equals("\u025by\u025b as\u025bm o") || audioPromptText.equals("As\u025bm o")) {
                // Two different texts share one clip through the || test. Another spelling would
                // need another equals added to this condition.
                audioFileName = "eye_asemo.ogg";
            } else if (audioPromptText.equals("Hmm")) {
                audioFileName = "hmm.ogg";
            } else if (audioPromptText.equals("Kasa wei \u025bnfata wo. \u025bfata s\u025b wo gyae ka")) {
                audioFileName = "not_suitu_stop_cursing_mtchew.ogg";
            } else if (audioPromptText.equals("\u025by\u025b me ahombo s\u025b wo ka ns\u025bm fo weyi akyer\u025b me")) {
                audioFileName = "cant_believe_said_tome_mtchew.ogg";
            } else if (audioPromptText.equals("Gyae kasafua wei ka")) {
                audioFileName = "stop_cursing_mtchew.ogg";
            } else if (audioPromptText.equals("Wop\u025b s\u025b me checki wo airtime ma wo anaa?")) {
                // Exact match on the full question, including its final question mark. The similar
                // question about credit further down is a different literal with its own clip.
                audioFileName = "want_me_checkairtime.ogg";
            }
            else if (audioPromptText.equals("D\u025bn na a hitii?")) {
                useRawName = true;
                // Returned as "denna_ahiti.ogg" with no folder, because this branch sets the flag
                // before assigning the name.
                audioFileName = "denna_ahiti.ogg";
            } else if (audioPromptText.equals("aha ay\u025b d\u025bn?")) {
                useRawName = true;
                audioFileName = "aha_aye_den.ogg";
            } else if (audioPromptText.equals("oh Ad\u025bn?")) {
                audioFileName = "oh_aden.ogg";
            } else if (audioPromptText.equals("Wop\u025b s\u025b wo di agoro anaa")) {
                useRawName = true;
                audioFileName = "wanna_play.ogg";
            } else if (audioPromptText.equals("Ad\u025bn na..?")) {
                audioFileName = "aden_na.ogg";
            } else if (audioPromptText.equals("\u025bd\u025bn?")) {
                audioFileName = "eden.ogg";
            } else if (audioPromptText.equals("haha")) {
                // Reached only for the exact lowercase "haha". The capitalised prompts that start
                // with "Haha" or "Hahaha" lower in the chain are separate exact matches and never
                // take this coin flip.
                if (random.nextInt(2) == 0) {
                    // A draw of 0 gives hahaha.ogg and a draw of 1 gives hahaha2.ogg.
                    audioFileName = "hahaha.ogg";
                } else {
                    audioFileName = "hahaha2.ogg";
                }
            }

            else if (audioPromptText.equals("Wop\u025b s\u025b me checki wo credit ma wo anaa?")) {
                audioFileName = "doYouWantMeToCheckCredit.ogg";
            }
            else if (audioPromptText.equals("D\u025bn na me checki?")) {
                audioFileName = "dennamechecki.ogg";
            }
            else if (audioPromptText.equals("Wop\u025b s\u025b me twa wo photo anaa?")) {
                useRawName = true;
                audioFileName = "douwantmetosnapphoto.ogg";
            }
            else if (audioPromptText.contains("Hwan na wo p\u025b s\u025b wo fr\u025b? S\u025b wo p\u025b s\u025b wo fr\u025b obi")) {
                // This test and the one just below use contains, so the phrase may sit inside a
                // longer prompt with extra text around it and still select whodouwannacall.ogg,
                // returned without the folder.
                useRawName = true;
                audioFileName = "whodouwannacall.ogg";
            } else if (audioPromptText.contains("Ansa na wobetumi ab\u0254 nnwom")) {
                useRawName = true;
                // The test for this branch also uses contains. It matches any prompt that includes
                // the fixed opening, whatever instructions follow it.
                audioFileName = "beforeyouplaymusic.ogg";
            }
            else if (audioPromptText.equals("Me mb\u0254 d\u025bn?")) {
                audioFileName = "memboden.ogg";
            }
            else if (audioPromptText.equals("Me ho ye paa! Na wo nso \u025b? Wo ho te s\u025bn?")) {
                audioFileName = "mehoyepaanawonso.ogg";
            }
            else if (audioPromptText.equals("Anaa d\u025bn?")) {
                audioFileName = "anaaden.ogg";
            } else if (audioPromptText.equals("Amen")) {
                audioFileName = "amen.ogg";
            }

            else if (audioPromptText.equals("Wop\u025b s\u025b me kenkan kase\u025bb\u0254 ma wo anaa?")) {
                // Returned bare because of the flag. The next question, which has the same shape,
                // leaves the flag false and so gets the folder prefix.
                useRawName = true;
                audioFileName = "wantmetoread.ogg";
            }
            else if (audioPromptText.equals("Wop\u025b s\u025b me seti alarm ma wo anaa?")) {
                audioFileName = "wopesemesetalarm.ogg";
            }
            else if (audioPromptText.equals("Yaa onua")) {
                audioFileName = "yaaOnua.ogg";
            }
            else if (audioPromptText.equals("D\u025bn na akasen?")) {
                audioFileName = "dennakasen.ogg";
            }
            else if (audioPromptText.equals("Haha, wo nso wo p\u025b gyimie \u025b?")) {
                audioFileName = "haha_wonso_wope_jimi.ogg";
            }
            else if (audioPromptText.equals("Oww, m\u025bnsuro wai!!")) {
                audioFileName = "oh_mensuro.ogg";
            } else if (audioPromptText.equals("Aane, me nim paa. Wo nsuro hwee")) {
                useRawName = true;
                audioFileName = "aane_menim_paa_wonsuro_hwee.ogg";
            }
            else if (audioPromptText.equals("Wo nono")) {
                audioFileName = "wonono.ogg";
            }
            else if (audioPromptText.equals("Wop\u025b s\u025b me de nkra k\u0254ma obi ma wo anaa?")) {
                audioFileName = "wopese_medi_nkra.ogg";
            }
            else if (audioPromptText.equals("D\u025bn na wo nti ase? Bisa bio")) {
                audioFileName = "denna_wontiase_bisa.ogg";
            }
            else if (audioPromptText.equals("Me nti ase o, wo nso wo b\u025b y\u025b d\u025bn?")) {
                useRawName = true;
                // The word order and punctuation have to match exactly. A version of the sentence
                // with a different comma placement falls through to the beep fallback.
                audioFileName = "mentiase_wose_wobe.ogg";
            }
            else if (audioPromptText.equals("Aww! fa me b\u0254ne ky\u025b me wai")) {
                audioFileName = "aww_fame_bone_kye.ogg";
            }
            else if (audioPromptText.equals("Hmm, na me kaas\u025b y\u025b y\u025b adamfo")) {
                audioFileName = "hmm_namekase_yeyeadamfo.ogg";
            }
            else if (audioPromptText.equals("Aww, mate, d\u025bn na wop\u025b s\u025b woy\u025b?")) {
                audioFileName = "aww_mati_denna_wopese.ogg";
            }
            else if (audioPromptText.equals("Wob\u025bk\u0254 he nfa?")) {
                audioFileName = "wobeko_henfa.ogg";
            }
            else if (audioPromptText.equals("D\u025bn na wob\u025bka?")) {
                audioFileName = "denna_wobeka.ogg";
            }
            else if (audioPromptText.equals("Eeii saa?")) {
                audioFileName = "eeii_saa.ogg";
            }
            else if (audioPromptText.equals("Mate, s\u025b wo hia bibiara a ma me hu wai")) {
                audioFileName = "mate_sewohia_biibi.ogg";
            }
            else if (audioPromptText.equals("\u025by\u025b me d\u025b paa s\u025b wo ho ye")) {
                audioFileName = "eye_mede_sewohoye.ogg";
            } else if (audioPromptText.equals("Yoo! \u025by\u025b me enigye. D\u025bn na wo p\u025b s\u025b wo y\u025b?")) {
                audioFileName = "yoo_enigye_denna_wopese.ogg";
            } else if (audioPromptText.equals("Oh Oh Oh! D\u025bn na m\u025btumi ay\u025b de aboa wo")) {
                useRawName = true;
                audioFileName = "oh_oh_oh_denna_metumi.ogg";
            }
            else if (audioPromptText.equals("Aaw chale, bibiara b\u025by\u025b fine wai")) {
                audioFileName = "aww_chale_bibiaa.ogg";
            }
            else if (audioPromptText.equals("Me tumi a hwehw\u025b ayaresabea a ma wo")) {
                useRawName = true;
                audioFileName = "metimu_ayarisabia.ogg";
            }
            else if (audioPromptText.equals("Medaase! Me nso med\u0254 wo paa! Wo b\u025b tumi akyer\u025b wo d\u0254 \u025bw\u0254 google play store. Ma me 5 stars wai.. Wo p\u025b s\u025b wo y\u025b anaa?")) {
                // Long prompts like this one are compared whole with equals. Any change to their
                // wording, digits or punctuation where the prompt text is built makes them miss
                // and end as beep.ogg.
                audioFileName = "medaase_menso_medowo_playstore.ogg";
            }
            else if (audioPromptText.equals("Aww! \u025by\u025b me enigye. Wo b\u025b tumi akyer\u025b wo d\u0254 \u025bw\u0254 google play store. Ma me 5 stars wai.. Wo p\u025b s\u025b wo y\u025b anaa?")) {
                // This is the second of two long prompts that share their whole ending. Only this
                // one sets the flag, so the first returns its name with the folder and this one
                // returns its name without it.
                useRawName = true;
                audioFileName = "aww_enigye_playstore.ogg";
            }
            else if (audioPromptText.equals("\u025bnoa nono, forgetii obiara na da koraa")) {
                useRawName = true;
                audioFileName = "enoanono_forgetti.ogg";
            }
            else if (audioPromptText.equals("Oh wo k\u0254 da? K\u0254da wai, me di\u025b me nda")) {
                audioFileName = "oh_wokoda_menda.ogg";
            }
            else if (audioPromptText.equals("Saa dia da")) {
                audioFileName = "sadiada.ogg";
            }
            else if (audioPromptText.equals("W'apon d\u025bn? W'apon adwuma anaa?")) {
                audioFileName = "wapon_den_edwuma.ogg";
            }
            else if (audioPromptText.equals("Hmm, S\u025b wo nim s\u025b yebetumi edi agoro. M\u025btumi nso ab\u0254 nnwom a ma wo")) {
                useRawName = true;
                audioFileName = "hmm_betumiagoro_nwom.ogg";
            }
            else if (audioPromptText.equals("Me ngyae gyimie no?")) {
                audioFileName = "mingyae_jimieno.ogg";
            }
            else if (audioPromptText.equals("S\u025b gyimie y\u025b wo d\u025b")) {
                audioFileName = "se_jimie_yewode.ogg";
            }
            else if (audioPromptText.equals("enti...")) {
                audioFileName = "entii.ogg";
            }
            else if (audioPromptText.equals("Mepa wo ky\u025bw")) {
                // The name keeps the non-ASCII character from the prompt literal, so the returned
                // path contains that character exactly as written.
                audioFileName = "mepa_wo_ky\u025bw.ogg";
            } else if (audioPromptText.equals("Wop\u025b s\u025b me bue facebook ma wo anaa?")) {
                useRawName = true;
                audioFileName = "wopese_mebue_fb.ogg";
            }
            else if (audioPromptText.equals("\u025by\u025b oo! \u025b te s\u025bn?")) {
                audioFileName = "eyeo_etesen.ogg";
            } else if (audioPromptText.equals("\u025bkyere s\u025b...")) {
                useRawName = true;
                audioFileName = "ekyeresee.ogg";
            }
            else if (audioPromptText.equals("Aww, mesr\u025b wo p\u025b aduane bi di wai. \u025bnky\u025b m\u025btumi a order aduane a ma wo")) {
                useRawName = true;
                audioFileName = "aww_pe_eduanibidi.ogg";
            } else if (audioPromptText.equals("Mennim mpo....")) {
                audioFileName = "mennim_mpo.ogg";
            } else if (audioPromptText.equals("\u025bd\u025bb\u025bn as\u025bm?")) {
                audioFileName = "edebenasem.ogg";
            } else if (audioPromptText.equals("M\u025btumi ay\u025b nne\u025bma bebereee. Nne\u025bma bi a metumi ay\u025b nie...")) {
                audioFileName = "metumi_aye_nniema.ogg";
            } else if (audioPromptText.contains("Chaaaley, bibiara ye paa. S\u025b wop\u025b s\u025b wo hu nia \u025bk\u0254 so a ka biribi tes\u025b d\u025bn na \u025bk\u0254 so w\u0254 twitter(X)")) {
                // The test here is contains on a long fixed sentence. The prompt may carry more
                // text before or after it, but the whole quoted sentence must appear inside it
                // unchanged.
                audioFileName = "chaaley_bibiaa_ye_sewopese.ogg";
            } else if (audioPromptText.equals("Wob\u025btumi ay\u025b nne\u025bma bebereee. Nne\u025bma bi a wob\u025btumi ay\u025b nie...")) {
                audioFileName = "wobetumi_aye_nniema.ogg";
            }
            else if (audioPromptText.equals("Wop\u025b s\u025b me bundle data ma wo anaa?")) {
                useRawName = true;
                audioFileName = "wopese_mebundle_data.ogg";
            }
            else if (audioPromptText.equals("Medaase")) {
                audioFileName = "medaase.ogg";
            } else if (audioPromptText.equals("Menkyer\u025b wo d\u025bn?")) {
                useRawName = true;
                audioFileName = "menkyere_woden.ogg";
            }
            else if (audioPromptText.equals("Wop\u025b s\u025b me checki wo MOMO balance anaa wop\u025b s\u025b me s\u025bndi sika k\u0254ma obi ma wo?")) {
                audioFileName = "wopese_mechecki_wo_momo_balance_anaa_sika.ogg";
            }
            else if (audioPromptText.equals("P\u025b nsuo nom \u025b")) {
                audioFileName = "pe_nsuonom_eh.ogg";
            } else if (audioPromptText.equals("Hwan na?")) {
                audioFileName = "hwanna.ogg";
            }
            else if (audioPromptText.equals("Mepa wo ky\u025bw aane")) {
                audioFileName = "mepawo_kyew_aane.ogg";
            }
            else if (audioPromptText.equals("D\u025bn na me s\u025bndi? M\u025btumi a s\u025bndi sika, credit anaa data a ma wo")) {
                audioFileName = "denna_mensendi_sika_data.ogg";
            }
            else if (audioPromptText.equals("D\u025bn na me seti? M\u025btumi a seti nkae anaa reminders, alarm, timer, radio, nwom ne nne\u025bma bebereee")) {
                useRawName = true;
                audioFileName = "denna_menseti_nkae_alarm.ogg";
            }
            else if (audioPromptText.equals("S\u025b Alexa de\u025b\u025b \u0254nte Twi o, d\u025bn no onnim mtchew")) {
                // This prompt and the three below are two pairs of sentences that differ in one
                // word each. Every exact text gets its own clip, so the same sentence with yet
                // another word put in that spot matches none of them.
                audioFileName = "se_alexa_dier_onti_twi.ogg";
            } else if (audioPromptText.equals("Chale Chale Chale, ma me ndwin wai. Alexa no \u0254y\u025b hwan, mtchew. Onnim foko")) {
                audioFileName = "chale_mendwin_alexa.ogg";
            } else if (audioPromptText.equals("S\u025b Siri de\u025b\u025b \u0254nte Twi o, d\u025bn no onnim mtchew")) {
                audioFileName = "se_siri_dier_onti_twi.ogg";
            } else if (audioPromptText.equals("Chale Chale Chale, ma me ndwin wai. Siri no \u0254y\u025b hwan, mtchew. Onnim foko")) {
                audioFileName = "chale_mendwin_siri.ogg";
            }
            else if (audioPromptText.equals("Mepa wo ky\u025bw wo b\u025b t\u0254 d\u025bn? M\u025btumi a t\u0254 credit anaa data a ma wo")) {
                audioFileName = "mepawokyew_wobeto_den_credit_data.ogg";
            } else if (audioPromptText.equals("Mepa wo ky\u025bw credit s\u025bn na wo p\u025b s\u025b wo t\u0254?")) {
                audioFileName = "mepakyew_credit_senna_wopese_woto.ogg";
            }
            else if (audioPromptText.equals("Yoo, credit s\u025bn na wo p\u025b s\u025b wo t\u0254?")) {
                audioFileName = "yoo_creditsen_nawopese_woto.ogg";
            } else if (audioPromptText.contains("Mepa wo ky\u025bw data s\u025bn na wo p\u025b s\u025b wo t\u0254?") && audioPromptText.contains("(349.24 MB)")) {
                // A prompt containing both the data question and "(349.24 MB)" ends here. This
                // test must stay above the plain contains test on the next branch, which matches
                // the same question and would otherwise take every such prompt first.
                audioFileName = "mepa_wokyew_data_senna_wopese_woto_3_cedi.ogg";
            } else if (audioPromptText.contains("Mepa wo ky\u025bw data s\u025bn na wo p\u025b s\u025b wo t\u0254?")) {
                // Reached for the data question with any other content after it, for example a
                // different bundle size. This branch catches everything the branch above did not
                // claim.
                audioFileName = "mepakyew_data_senna_wopese_woto.ogg";
            } else if (audioPromptText.equals("Yoo, data s\u025bn na wo p\u025b s\u025b wo t\u0254?")) {
                audioFileName = "yoo_datasen_nawopese_woto.ogg";
            } else if (audioPromptText.equals("Toli o Toli...")) {
                useRawName = true;
                audioFileName = "tooli_ooo_tooli.ogg";
            } else if (audioPromptText.equals("Me ntumi nkyer\u025b mprempren yi. Wo b\u025b hu traffic ho ns\u025bm wo google maps so")) {
                useRawName = true;
                audioFileName = "mentumi_nkyere_mpremprem_yi.ogg";
            } else if (audioPromptText.equals("Me sr\u025b wo tw\u025bn...")) {
                audioFileName = "mesrwo_twen.ogg";
            }
            else if (audioPromptText.equals("Ma me few seconds..")) {
                useRawName = true;
                audioFileName = "mame_few_sec.ogg";
            } else if (audioPromptText.equals("Me pa wo ky\u025bw. Mereba..")) {

                useRawName = true;
                // A flag-setting branch like the two around it. All three short waiting prompts
                // return their names without the folder.
                audioFileName = "mepacho_meba.ogg";
            } else if (audioPromptText.equals("Ma me nhw\u025b..")) {
                useRawName = true;
                audioFileName = "mame_nhwe.ogg";
            } else if (audioPromptText.equals("Me nni fie. Daadaa me kyima beabiara")) {
                audioFileName = "mennifie_daadaa_mekyima_bebiara.ogg";
            }
            else if (audioPromptText.equals("Me nim paa. D\u025bn na \u025bkyer\u025b s\u025b me nnim?")) {
                useRawName = true;
                audioFileName = "me_nim_paa_denna_ekyere_mennim.ogg";
            } else if (audioPromptText.equals("M\u025btumi paa. D\u025bn na \u025bkyer\u025b s\u025b me ntumi?")) {
                audioFileName = "metumi_paa_den_na_ekyere_se_mentumi.ogg";
            } else if (audioPromptText.equals("Aane, Nyame b\u025b kyer\u025b")) {
                audioFileName = "aane_nyame_bekyere.ogg";
            } else if (audioPromptText.equals("Mmmm.. Nyame wo h\u0254")) {
                useRawName = true;
                audioFileName = "mmm_nyame_woho.ogg";
            } else if (audioPromptText.equals("Daabi o! s\u025b wo nim s\u025b me di\u025b me nda")) {
                audioFileName = "daabi_menda.ogg";
            } else if (audioPromptText.equals("Wop\u025b s\u025b me bue whatsapp ma wo anaa?")) {
                useRawName = true;
                audioFileName = "wopse_mebue_whatsapp_mawo.ogg";
            }
            else if (audioPromptText.equals("Saa? Me de\u025b me nim s\u025b me ngyimi \u025b")) {
                audioFileName = "saaa_medier_menimse_mingyimii.ogg";
            }
            else if (audioPromptText.equals("\u025by\u025b w'adwene wai. Me de\u025b me ngyimi \u025b")) {
                audioFileName = "eye_wadwene_wai_mingyimii.ogg";
            } else if (audioPromptText.equals("Y\u025b fr\u025b me Abena")) {
                audioFileName = "ye_freme_abena.ogg";
            } else if (audioPromptText.equals("enti d\u025bn na wo kae? Ka bio")) {
                audioFileName = "enti_dennawokae_kabio.ogg";
            } else if (audioPromptText.equals("Na me me te s\u025bn?")) {
                audioFileName = "nametesen.ogg";
            } else if (audioPromptText.equals("Akwaa bi y\u025b fr\u025b no Kojo Mensah na \u0254b\u0254 me w\u0254 November 5th, 2014. Wo p\u025b s\u025b wo di nekyiri w\u0254 Twitter(X) anaa?")) {
                audioFileName = "akwaa_kojomensah.ogg";
            } else if (audioPromptText.equals("Y\u025b fr\u025b wo " + ChatActivity.userName)) {
                // The expected text is built from ChatActivity.userName at call time, so a prompt
                // matches only while that field holds the same name used to build it. If userName
                // is null, Java string concatenation puts the four letters "null" after the space.
                audioFileName = "yefrewo.ogg";
            } else if (audioPromptText.equals("Womma me wo din o. Fa ma me wai")) {
                useRawName = true;
                // This branch sets the flag, so the name comes back as
                // "womma_wudin_famame_wai.ogg" without the folder.
                audioFileName = "womma_wudin_famame_wai.ogg";
            } else if (audioPromptText.equals("Y\u025b b\u0254 me w\u0254 November 5th, 2014. Wo kekabomu a wobehu mfe a medi, haha")) {
                useRawName = true;
                audioFileName = "ye_bomi_wo_november.ogg";
            } else if (audioPromptText.equals("Hwan na wo p\u025b s\u025b wo fr\u025b?")) {
                audioFileName = "woana_wupese_wofre.ogg";
            }
            // Goodbye
            else if (audioPromptText.equals("Bye bye")) {
                audioFileName = "bye.ogg";
            }
            else if (audioPromptText.equals("Akyire yi yebehyia")) {
                audioFileName = "akyire_yebehyia.ogg";
            }
            else if (audioPromptText.equals("Yoo, s\u025b wo k\u0254 a, hw\u025b wo ho yie wo kwan so wai")) {
                audioFileName = "yoo_sewokor_hwewohoyie_kwanso.ogg";
            }
            else if (audioPromptText.equals("Wob\u025btumi abisa me nne\u025bma bebereee. Nne\u025bma bi a wob\u025btumi abisa nie...")) {
                audioFileName = "wobetumi_abisa_me_nnema.ogg";
            }
            else if (audioPromptText.equals("Mepa wo ky\u025bw daabi")) {
                audioFileName = "mepakyew_daabi.ogg";
            }
            else if (audioPromptText.equals("Hmm, b\u0254k\u0254\u0254 o")) {
                audioFileName = "hmm_bokoo.ogg";
            }
            else if (audioPromptText.equals("Me hy\u025b h\u0254 o. Me b\u0254 ha s\u025b meter")) {
                audioFileName = "me_hyeho_meter.ogg";
            }
            else if (audioPromptText.equals("Na me ma y\u025b d\u025bn?")) {
                audioFileName = "name_maye_den.ogg";
            }
            else if (audioPromptText.equals("Yoo, ma y\u025b komm wai")) {
                audioFileName = "yoo_maye_kom_wai.ogg";
            } else if (audioPromptText.equals("Aww, Kafra wai")) {
                audioFileName = "aww_kafra_wai.ogg";
            } else if (audioPromptText.equals("Awww, me nso medaase paa")) {
                audioFileName = "aww_minso_medaase_paa.ogg";
            }
            else if (audioPromptText.equals("Oh, \u025bny\u025b hwee wai")) {
                audioFileName = "oh_enye_hwee_wai.ogg";
            }
            else if (audioPromptText.equals("App b\u025bn na wop\u025b s\u025b me bue? Metumi ebue apps bi tes\u025b facebook ne whatsapp")) {
                audioFileName = "app_benna_wopese_wubue.ogg";
            }
            else if (audioPromptText.equals("Oh, As\u025bm b\u025bn na woenya? Bibiara b\u025by\u025b yiye")) {
                useRawName = true;
                audioFileName = "oh_asembenna_weya.ogg";
            }//radio stations
            else if (audioPromptText.equals("M\u025btumi ab\u0254 radio stations bi tes\u025b Nhyira FM, Asaase FM ne ghana radio stations bebereee")) {
                useRawName = true;
                // The list of station names inside the literal belongs to the exact text. A prompt
                // that names other stations does not match.
                audioFileName = "metuimiabo_radiostations_bitisee.ogg";
            } else if (audioPromptText.equals("\u025bnd\u025b y\u025b \u0190dwoada")) {
                // The weekday clips come in two families of seven: the seven day names after one
                // opening word, then the same seven after a second opening word. All are exact
                // matches, and the bare day names lower down have clips of their own.
                audioFileName = "eneye_edwoada.ogg";
            } else if (audioPromptText.equals("\u025bnd\u025b y\u025b \u0190benada")) {
                audioFileName = "ene_ye_ebenada.ogg";
            } else if (audioPromptText.equals("\u025bnd\u025b y\u025b Wukuada")) {
                audioFileName = "eneye_wukuada.ogg";
            } else if (audioPromptText.equals("\u025bnd\u025b y\u025b Yawoada")) {
                audioFileName = "ene_ye_yawoada.ogg";
            } else if (audioPromptText.equals("\u025bnd\u025b y\u025b Efiada")) {
                audioFileName = "eneye_efiada.ogg";
            } else if (audioPromptText.equals("\u025bnd\u025b y\u025b Memeneda")) {
                audioFileName = "eneye_memeneda.ogg";
            } else if (audioPromptText.equals("\u025bnd\u025b y\u025b Kwasiada")) {
                audioFileName = "eneye_kwasiada.ogg";
            } else if (audioPromptText.equals("\u0254kyena y\u025b \u0190dwoada")) {
                // First entry of the second weekday family. A prompt pairs its opening word with a
                // day name, and the pair selects the clip.
                audioFileName = "okyena_ye_adwoada.ogg";
            } else if (audioPromptText.equals("\u0254kyena y\u025b \u0190benada")) {
                audioFileName = "okyena_ye_ebenada.ogg";
            } else if (audioPromptText.equals("\u0254kyena y\u025b Wukuada")) {
                audioFileName = "okyena_ye_wukuada.ogg";
            } else if (audioPromptText.equals("\u0254kyena y\u025b Yawoada")) {
                audioFileName = "okyena_ye_yawuada.ogg";
            } else if (audioPromptText.equals("\u0254kyena y\u025b Efiada")) {
                audioFileName = "okyena_ye_efiada.ogg";
            } else if (audioPromptText.equals("\u0254kyena y\u025b Memeneda")) {
                audioFileName = "okyena_ye_memeneda.ogg";
            } else if (audioPromptText.equals("\u0254kyena y\u025b Kwasiada")) {
                audioFileName = "okyena_ye_kwasiada.ogg";
            } else if (audioPromptText.equals("Errm, gye s\u025b wo ma checki ma wo o")) {
                audioFileName = "erhmm_gyese_womame_checki_mawo.ogg";
            } else if (audioPromptText.equals("Da bi da bi wo b\u025b ka wo as\u025bm")) {
                audioFileName = "dabidabi_wobeka_wasem.ogg";
            }
            else if (audioPromptText.equals("Eeii daabi o, wo ne bossu no. S\u025b wo anka s\u025b me ny\u025b a, mentumi ny\u025b")) {
                useRawName = true;
                // The sentence must match exactly, including both commas and the full stop, for
                // the bare name to be returned.
                audioFileName = "eii_dabio_woni_boosu.ogg";
            } else if (audioPromptText.equals("Mtcheew")) {
                audioFileName = "mtweeee.ogg";
            } else if (audioPromptText.equals("Yoo, s\u025b wo k\u0254 sukuu a, sua ade yie wai")) {
                audioFileName = "yoo_sewoko_sukuu_suaade_yiewai.ogg";
            } else if (audioPromptText.equals("Hahaha! \u025bs\u025b w'eni o")) {
                audioFileName = "haha_ese_weni.ogg";
            } else if (audioPromptText.equals("eeiii weyi di\u025b ano hye o")) {
                audioFileName = "eei_weidie_anu_yeshi.ogg";
            } else if (audioPromptText.equals("Daadaa me sua biribi foforo. Nne\u025bma bi a metumi aboa ma way\u025b nie..")) {
                audioFileName = "daadaa_mesua_biibi_foforo.ogg";
            }
            else if (audioPromptText.equals("Ensuro koraa. Nne\u025bma wob\u025btumi ay\u025b de\u025b bebereee kwa. Ebi nie...")) {
                // This is the first of three near-identical prompts. Ending in three dots, it
                // returns ensuro_kraa_nneama_wobetumi.ogg with the folder. The next two differ
                // from each other only in three versus two trailing dots, and both return
                // ensuro_kraa_nneama_wobetumi_abisa.ogg without the folder.
                audioFileName = "ensuro_kraa_nneama_wobetumi.ogg";
            } else if (audioPromptText.equals("Ensuro koraa. Nne\u025bma wob\u025btumi abisa me de\u025b bebereee kwa. Ebi nie...")) {
                useRawName = true;
                audioFileName = "ensuro_kraa_nneama_wobetumi_abisa.ogg";
            } else if (audioPromptText.equals("Ensuro koraa. Nne\u025bma wob\u025btumi abisa me de\u025b bebereee kwa. Ebi nie..")) {
                useRawName = true;
                // Same clip as the branch just above, so a prompt ending in two dots or three dots
                // gets the same bare name.
                audioFileName = "ensuro_kraa_nneama_wobetumi_abisa.ogg";
            }
            else if (audioPromptText.equals("Ka no s\u025b nia wop\u025b biara. Wobetumi aka biribi tes\u025b seti timer ma me anaa bue timer")) {
                // Some returned names contain spaces, like this one and several weather names
                // below. They are passed back exactly as written, and the folder prefix is joined
                // on in front.
                audioFileName = "kano_se_nia_wope biara timer.ogg";
            }
            else if (audioPromptText.equals("Me nseti timer no simma s\u025bn? Wobetumi aka biribi tes\u025b 30sec, 1mins anaa 1:30sec")) {
                // A space sits before "_simma" in this literal. The returned path keeps it
                // exactly, so the file lookup depends on that exact spelling.
                audioFileName = "me_nseti_timer_no _simma_sen.ogg";
            } else if (audioPromptText.equals("Timer no si so nanso yebetumi akasa. S\u025b bere ne so a, m\u025bka akyer\u025b wo")) {
                audioFileName = "timer_no_siso_nanso.ogg";
            } else if (audioPromptText.contains("Mepa wo ky\u025bw wo Timer no aso")) {
                // Uses contains, so whatever follows the fixed phrase in the prompt does not stop
                // the match.
                audioFileName = "mepawo_kyew_wo_timer_aso.ogg";
            } else if (audioPromptText.equals("Yoo, m\u025btwa Timer no mu")) {
                audioFileName = "yoo_metwa_timer_nomu.ogg";
            } else if (audioPromptText.equals("Me nua")) {
                audioFileName = "menua.ogg";
            } else if (audioPromptText.equals("Onua")) {
                audioFileName = "onua.ogg";
            } else if (audioPromptText.contains("Ma me location permission s\u025bnea \u025bb\u025by\u025b a, m\u025bkyer\u025b wo ewiem tebea")) {
                // This test and the next use contains on sentences with the same ending and a
                // different middle word. One asks for the location permission and one for the
                // connection, so each matches only its own wording.
                audioFileName = "mame_location.ogg";
            } else if (audioPromptText.contains("Ma me intan\u025bt s\u025bnea \u025bb\u025by\u025b a, m\u025bkyer\u025b wo ewiem tebea")) {
                audioFileName = "mame_internet.ogg";
            } else if (audioPromptText.equals("Ma me intan\u025bt")) {
                // An exact match on the short form. The longer sentence that starts with the same
                // words was caught by the contains test just above, so it never gets here.
                audioFileName = "mame_internet_p3.ogg";
            } else if (audioPromptText.equals("Nsu b\u025bt\u0254")) {
                audioFileName = "nsu_beto_se_wukurom.ogg";
            } else if (audioPromptText.equals("Nsu rent\u0254")) {
                audioFileName = "nsu_rento.ogg";
            } else if (audioPromptText.contains("Ewiem nsesae tebea w\u0254 nn\u025b")) {
                // The two forecast tests use contains, so the forecast details after the phrase do
                // not block a match. The two phrases differ after their shared opening words, so
                // neither hides the other.
                audioFileName = "ewiem nsesae tebea no y3.ogg";
            } else if (audioPromptText.contains("Ewiem nsesae tebea w\u0254 \u0254kyena no y\u025b")) {
                audioFileName = "ewiem nsesae tebea wo okyena nu ye.ogg";
            } else if (audioPromptText.equals("Thunderstorm")) {
                // The English condition words here are exact and case-sensitive. "clear" or "Clear
                // sky", for example, matches none of these tests and goes on down the chain.
                audioFileName = "apranaa ne anyinam mframa.ogg";
            } else if (audioPromptText.equals("Drizzle")) {
                audioFileName = "opetie.ogg";
            } else if (audioPromptText.equals("Rain")) {
                audioFileName = "nsuo_to.ogg";
            } else if (audioPromptText.equals("Snow")) {
                audioFileName = "sukyerema.ogg";
            } else if (audioPromptText.equals("Mist")) {
                audioFileName = "bosuo.ogg";
            } else if (audioPromptText.equals("Smoke")) {
                audioFileName = "enwusie.ogg";
            } else if (audioPromptText.equals("Haze")) {
                audioFileName = "kusuuye.ogg";
            } else if (audioPromptText.equals("Dust")) {
                audioFileName = "mfutro.ogg";
            } else if (audioPromptText.equals("Fog")) {
                audioFileName = "ebor.ogg";
            } else if (audioPromptText.equals("Sand")) {
                audioFileName = "anwea.ogg";
            } else if (audioPromptText.equals("Ash")) {
                audioFileName = "nson.ogg";
            } else if (audioPromptText.equals("Squall")) {
                audioFileName = "nsuframa.ogg";
            } else if (audioPromptText.equals("Tornado")) {
                audioFileName = "ahummframa.ogg";
            } else if (audioPromptText.equals("Clear")) {
                audioFileName = "ewiem da ho.ogg";
            } else if (audioPromptText.equals("Clouds")) {
                audioFileName = "munumkum.ogg";
            }
            else if (audioPromptText.contains("Seesei hyewb\u0254")) {
                // Matches any prompt that includes this phrase, whatever values follow it in the
                // same text.
                audioFileName = "seseei_hyewbo_no_ye.ogg";
            }
            else if (audioPromptText.contains("An\u0254pa, Awia, ne Anwummere")) {
                audioFileName = "anopa _awia_anwumere_hyewbo.ogg";
            }
            else if (audioPromptText.contains("\u0254kyena nsu b\u025bt\u0254")) {
                // This rain prompt uses contains while its negative counterpart on the next branch
                // uses equals. Only this one tolerates extra text around the phrase.
                audioFileName = "okyena_nsu_beto.ogg";
            } else if (audioPromptText.equals("\u0254kyena nsu rent\u0254")) {
                audioFileName = "okyena nsu rento.ogg";
            } else if (audioPromptText.contains("Ns\u025bm a \u025bk\u0254 so w\u0254 Ghana nie..")) {
                audioFileName = "nsem_ah_ekoso_wo_ghana_nie.ogg";
            } else if (audioPromptText.contains("S\u025b wop\u025b s\u025b wohu ade\u025b nti a ns\u025bm wei \u025btrendi")) {
                useRawName = true;
                audioFileName = "se wope se wohu adea nti a nsem wei etrendi.ogg";
            } else if (audioPromptText.equals("an\u0254pa") || audioPromptText.equals("An\u0254pa")) {
                // Each of these three words is accepted in lowercase and with a capital first
                // letter. Any other casing, for example all capitals, matches none of them.
                audioFileName = "anopa.ogg";
            } else if (audioPromptText.equals("awia") || audioPromptText.equals("Awia")) {
                audioFileName = "ewia.ogg";
            } else if (audioPromptText.equals("anwummere") || audioPromptText.equals("Anwummere")) {
                audioFileName = "anwumere.ogg";
            }

            else if (audioPromptText.contains("Wunni nkaeb\u0254 biara, s\u025b wop\u025b s\u025b me kae wo biribi a, ka biribi tes\u025b")) {
                // Uses contains on the opening sentence of the prompt, so the example commands
                // that follow it may vary.
                audioFileName = "wunni nkaebo biara.ogg";
            } else if (audioPromptText.equals("degree cel")) {
                // The text must be exactly "degree cel". Prompts with the full word or a degree
                // symbol get no clip here.
                audioFileName = "degree_celsius.ogg";
            } else if (audioPromptText.equals("Memfa n\u0254ma yi ny\u025b d\u025bn?")) {
                audioFileName = "memfa_noma_yi.ogg";
            } else if (audioPromptText.equals("\u025bnd\u025b")) {
                audioFileName = "ende.ogg";
            } else if (audioPromptText.equals("\u0254kyena")) {
                audioFileName = "okyena.ogg";
            }
            else if (audioPromptText.contains("Yoo, ma seti alarm no")) {
                // Uses contains, so extra text such as a time may follow the phrase in the prompt.
                audioFileName = "yoo_maseti_alarm_nu.ogg";
            } else if (audioPromptText.equals("Me nseti alarm no bere s\u025bn? Wobetumi aka biribi tes\u025b 12:30am anaa Anopa 12:30")) {
                audioFileName = "me_nseti_alarm.ogg";
            } else if (audioPromptText.equals("Ka no s\u025b nia wop\u025b biara. Wobetumi aka biribi tes\u025b seti alarm ma me anaa bue alarm")) {
                audioFileName = "kanose_nia_wope_biara.ogg";
            } else if (audioPromptText.equals("An\u0254pa anaa s\u025b anadwo?")) {
                audioFileName = "anopa_anaa_se_anadwo.ogg";
            } else if (audioPromptText.equals("An\u0254pa anaa s\u025b awia?")) {
                audioFileName = "anopa_anaa_se_ewia.ogg";
            }// alarm display
            else if (audioPromptText.equals("Alarms a wo w\u0254 nie")) {
                audioFileName = "alarms_ah_wowo_nie.ogg";
            }// night mode
            else if (audioPromptText.equals("Night mode si so dada")) {
                audioFileName = "night_mode_siso_dada.ogg";
            }// Light mode
            else if (audioPromptText.equals("Light mode si so dada")) {
                audioFileName = "light_mode_siso_dada.ogg";
            }
            else if (audioPromptText.equals("As\u025bm b\u025bn na me kae wo?")) {
                audioFileName = "asem_benna_wopese_mekaewo.ogg";
            } else if (audioPromptText.equals("Dab\u025bn na me nkae wo? Wobetumi aka biribi tes\u025b \u025bnd\u025b, \u0254kyena, Kwasiada, 21st July")) {
                audioFileName = "yoo_daben_namenkaewo.ogg";
            } else if (audioPromptText.equals("Time b\u025bn na me nkae wo? Wobetumi aka biribi tes\u025b 12:30am anaa Anopa 12:30")) {
                audioFileName = "yoo_time_benna_menkaewo.ogg";
            }
            //    nkomoo
            else if (audioPromptText.equals("Wop\u025b s\u025b y\u025b b\u0254 nk\u0254mm\u0254 anaa? B\u0254 nk\u0254mm\u0254 wai")) {
                audioFileName = "wopese_yebo_nkomo_anaa.ogg";
            } else if (audioPromptText.contains("Yoo, m\u025b kae wo ")) {
                // The literal ends in a space, so the phrase must be followed by at least one more
                // character. A prompt that ends right after the last word, with no space, does not
                // match.
                audioFileName = "yoo_mekaowo.ogg";
            } else if (audioPromptText.equals("Wose m\u025b nkae wo as\u025bm yi")) {
                audioFileName = "wusi_minkao_wu_asem_yi.ogg";
            } else if (audioPromptText.equals("<b>Nkae</b> a wo w\u0254 nie")) {
                // The <b> tags are part of the literal, so the prompt must carry exactly these
                // tags to match. The same sentence without markup gets no clip here.
                audioFileName = "nkae_wowor_nie.ogg";
            }
            //   Charge
            else if (audioPromptText.equals("Ende\u025b y\u025b no nt\u025bm na charge wai")) {
                useRawName = true;
                // Sets the flag, so the charging prompt's name comes back without the folder.
                audioFileName = "endier_yeno_ntem_na_charge.ogg";
            } else if (audioPromptText.equals("Ka no s\u025b nia wop\u025b biara")) {
                audioFileName = "kano_sena_wope_biara.ogg";
            }
            else if (audioPromptText.equals("Mepa wo ky\u025bw credit s\u025bn na wo p\u025b s\u025b wo mane?")) {
                audioFileName = "mepwokyecredit_senna_wopese_me_mani.ogg";
            } else if (audioPromptText.equals("Yoo, credit s\u025bn na wo p\u025b s\u025b wo mane?")) {
                audioFileName = "yoo_credit_senna_wopese_me_mani.ogg";
            } else if (audioPromptText.equals("Yaaye")) {
                audioFileName = "yaaye.ogg";
            }
            //color
            else if (audioPromptText.equals("Colors biara o")) {
                useRawName = true;
                audioFileName = "kolas_biara_o.ogg";
            } else if (audioPromptText.equals("Kanea b\u025bn?")) {
                audioFileName = "kanea_ben.ogg";
            } else if (audioPromptText.equals("Kanea no nni k\u0254la")) {
                useRawName = true;
                audioFileName = "kanea_nu_nni_kola.ogg";
            } else if (audioPromptText.equals("Kanea biara nni h\u0254 o. Mia Smart Home button no na hw\u025b s\u025b woa seti a?")) {
                audioFileName = "kanea_biara_nni_ho_o_mia_smart.ogg";
            } else if (audioPromptText.equals("Ma wo phone ne wo Hue Hub no nw\u0254 Wi-Fi network kor\u0254 naa so")) {
                useRawName = true;
                audioFileName = "mawu_phone_newo_huehub.ogg";
            } else if (audioPromptText.equals("Yoo, Hw\u025b s\u025b \u025by\u025b a")) {
                audioFileName = "yooo_hwese_eye.ogg";
            } else if (audioPromptText.equals("Yoo, ma s\u0254")) {
                audioFileName = "yooo_maso.ogg";
            } else if (audioPromptText.equals("Yoo, ma dum nu")) {
                audioFileName = "yooo_madum_nu.ogg";
            } else if (audioPromptText.equals("Kwasiada")) {
                // The bare day names are exact matches placed above the reminder tests below. A
                // prompt that is only a day name stops here, while a longer prompt that contains
                // both "nkae" and a day name goes on to those tests.
                audioFileName = "kwasiada.ogg";
            } else if (audioPromptText.equals("Memeneda")) {
                audioFileName = "memeneda.ogg";
            } else if (audioPromptText.equals("Efiada")) {
                audioFileName = "efiada.ogg";
            } else if (audioPromptText.equals("Yawoada")) {
                audioFileName = "yawoada.ogg";
            } else if (audioPromptText.equals("Wukuada")) {
                audioFileName = "wukuada.ogg";
            } else if (audioPromptText.equals("\u0190benada")) {
                audioFileName = "ebenada.ogg";
            } else if (audioPromptText.equals("\u0190dwoada")) {
                audioFileName = "edwoada.ogg";
            } else if (audioPromptText.contains("nkae") && audioPromptText.contains("\u025bnd\u025b")) {
                // Each of these tests needs "nkae" and a day word somewhere in the prompt, and the
                // first day in list order wins. A prompt containing "nkae" with both the word
                // tested here and "Kwasiada" gets this clip, not the Kwasiada one. The
                // reminder-date question higher up contains "nkae" and this word too, and only its
                // earlier exact branch keeps it from landing here.
                audioFileName = "wuwo nkae anaa se reminder ende.ogg";
            } else if (audioPromptText.contains("nkae") && audioPromptText.contains("\u0254kyena")) {
                audioFileName = "wuwo nkae anaa se reminder okyena.ogg";
            } else if (audioPromptText.contains("nkae") && audioPromptText.contains("\u0190dwoada")) {
                audioFileName = "wuwo nkae anaa se reminder edwoada.ogg";
            } else if (audioPromptText.contains("nkae") && audioPromptText.contains("\u0190benada")) {
                audioFileName = "wuwo nkae anaa se reminder ebenada.ogg";
            } else if (audioPromptText.contains("nkae") && audioPromptText.contains("Wukuada")) {
                audioFileName = "wuwo nkae anaa se reminder wukuada.ogg";
            } else if (audioPromptText.contains("nkae") && audioPromptText.contains("Yawoada")) {
                audioFileName = "wuwo nkae anaa se reminder yawoada.ogg";
            } else if (audioPromptText.contains("nkae") && audioPromptText.contains("Efiada")) {
                audioFileName = "wuwo nkae anaa se reminder efiada.ogg";
            } else if (audioPromptText.contains("nkae") && audioPromptText.contains("Memeneda")) {
                // Unlike the names in the branches above it, this name and the next use
                // underscores in place of spaces. Each is returned exactly as written.
                audioFileName = "wuwo_nkae_anaase_reminder_memeneda.ogg";
            } else if (audioPromptText.contains("nkae") && audioPromptText.contains("Kwasiada")) {
                audioFileName = "wuwo_nkae_anaase_reminder_kwasiada.ogg";
            } else if (audioPromptText.contains("Yoo, hwan na wop\u025b s\u025b me s\u025bndi credit ma no. S\u025b woat\u0254 PRO version no anka wobetumi ab\u0254 nnipa no din")) {
                // The credit, data and money recipient prompts share their opening and differ in
                // one middle word. Each test matches only its own wording.
                audioFileName = "yoo_woanana_wopese_mesendi_credit_mano_se_wato_pro_version.ogg";
            } else if (audioPromptText.equals("D\u025bn na memfa nt\u0254? Wo airtime anaa wo MOMO?")) {
                // Three payment-source questions differ only in the wallet name at the end. Each
                // is an exact match with its own clip.
                audioFileName = "denna_me_nfa_to_wo_airtime_anaa_momo.ogg";
            } else if (audioPromptText.equals("D\u025bn na memfa nt\u0254? Wo airtime anaa wo Telecel Cash?")) {
                audioFileName = "denna_me_nfa_to_wo_airtime_anaa_vodafone.ogg";
            } else if (audioPromptText.equals("D\u025bn na memfa nt\u0254? Wo airtime anaa wo airtelTigo(AT) Money?")) {
                audioFileName = "denna_me_nfa_to_wo_airtime_anaa_airteltigo.ogg";
            } else if (audioPromptText.contains("Yoo, hwan na wop\u025b s\u025b me s\u025bndi data ma no. S\u025b woat\u0254 PRO version no anka wobetumi ab\u0254 nnipa no din")) {
                audioFileName = "yoo_woanana_wopese_me_sendi_data_mano_se_woato_proversion.ogg";
            } else if (audioPromptText.equals("Sika s\u025bn na wo p\u025b s\u025b wo mane?")) {
                audioFileName = "sika_sen_nawopese_wu_mane.ogg";
            } else if (audioPromptText.equals("Yoo, hwan na wop\u025b s\u025b me mane no sika no. S\u025b woat\u0254 PRO version no anka wobetumi ab\u0254 nnipa no din. Wo nni PRO version no nti kyer\u025bw n\u0254mba no anaa pasti n\u0254mba no anaa s\u025b b\u0254 n\u0254mba nu")) {
                audioFileName = "yoo_woanana_wopese_metransfer_sika_mano_se_wato_pro_version.ogg";
            } else if (audioPromptText.equals("Ma me intan\u025bt na me nkyer\u025b wo ns\u025bm a \u025bk\u0254 so")) {
                audioFileName = "mame_internet_na_me_nkyere.ogg";
            } else if (audioPromptText.equals("Aane")) {
                audioFileName = "aane.ogg";
            } else if (audioPromptText.equals("Hmm, Telecel bundles de\u025b\u025b gye s\u025b woara wo y\u025b o. Bebereee kwa..")) {
                useRawName = true;
                // Sets the flag, so this bundle prompt's name comes back without the folder.
                audioFileName = "hmm_vodafone_bundles_dier_gye_se_woara_wo.ogg";
            } else if (audioPromptText.equals("App wei nni wo phone so. Wo p\u025b s\u025b wo download fi play store anaa?")) {
                audioFileName = "app_wei_nni_wo_phone.ogg";
            } else if (audioPromptText.equals("M\u025btumi a checki wo credit anaa airtime a ma wo")) {
                audioFileName = "metumi_achecki_wo_credit.ogg";
            } else if (audioPromptText.equals("M\u025btumi at\u0254 credit ama wo")) {
                audioFileName = "metumi_ato_credit.ogg";
            } else if (audioPromptText.equals("M\u025btumi atransfer credit ama obi")) {
                audioFileName = "metumi_atransfer_credit_ama_obi.ogg";
            } else if (audioPromptText.equals("\u025by\u025b a kae s\u025b")) {
                audioFileName = "eye_kai_se.ogg";
            } else if (audioPromptText.contains("M\u025btumi a checki wo MTN MOMO, Telecel cash \u025bna wo airtelTigo(AT) money balance a ma wo")) {
                audioFileName = "metumi_achecki_momo.ogg";
            } else if (audioPromptText.equals("M\u025btumi amane sika \u025bfiri wo MTN momo, Telecel wallet anaa airteltigo(AT)")) {
                audioFileName = "metumi_amani_sika_efiri_wo_momo.ogg";
            } else if (audioPromptText.equals("M\u025btumi abundle data ama wo")) {
                audioFileName = "metumi_abundle_data.ogg";
            } else if (audioPromptText.equals("M\u025btumi as\u025bndi data ama obi")) {
                audioFileName = "metumi_asendi_data_ama_obi.ogg";
            } else if (audioPromptText.equals("M\u025btumi akyer\u025b wo na m'akenkan ns\u025bm a \u025btrende w\u0254 Ghana, nea enti a \u025btrende ne ns\u025bm a nkor\u0254fo\u0254 \u025bkeka fa ho")) {
                audioFileName = "metumi_akyerewo_na_makenkan_nsem_etrendi.ogg";
            } else if (audioPromptText.equals("S\u025b wo w\u0254 smart lights anaa smart plugs a m\u025btumi as\u0254 kanea, tv, fridge ne nno\u0254ma beberee ama wo")) {
                audioFileName = "se_wuwo_smart_lights.ogg";
            } else if (audioPromptText.equals("M\u025btumi as\u025bti alarm ama wo")) {
                audioFileName = "metumi_aseti_alarm.ogg";
            } else if (audioPromptText.equals("M\u025btumi as\u025bti reminders anaa nkaeb\u0254 ama wo")) {
                audioFileName = "metumi_aseti_reminders_anaa_nkaebo.ogg";
            } else if (audioPromptText.equals("M\u025btumi agya nkra ama obi ama wo")) {
                audioFileName = "metumi_agya_nkra_ama_obi_amawo.ogg";
            } else if (audioPromptText.equals("M\u025btumi akyer\u025b na m'akenkan ns\u025bm a \u025bk\u0254 so w\u0254 Ghana")) {
                audioFileName = "metumi_akyere_na_makenkan_nsem_a_ekoso.ogg";
            } else if (audioPromptText.equals("M\u025btumi akyer\u025b wo ewiem tebea anaa weather forecast s\u025b nea wo b\u025b hunu s\u025b nsuo b\u025bt\u0254 anaa s\u025b ewia b\u025bb\u0254")) {
                audioFileName = "metumi_akyerewo_ewie_tebea.ogg";
            } else if (audioPromptText.equals("M\u025btumi arek\u0254\u0254de ns\u025bm ama wo")) {
                audioFileName = "metumi_arecordi_nsem.ogg";
            } else if (audioPromptText.equals("Metumi ebue apps a agye din. Apps bi tes\u025b facebook, gmail, whatsapp ne nia \u025bkeka ho")) {
                audioFileName = "metumi_ebue_apps.ogg";
            } else if (audioPromptText.equals("M\u025btumi ab\u0254 nnwom ama wo")) {
                audioFileName = "metumi_abo_nwom.ogg";
            } else if (audioPromptText.equals("M\u025btumi ay\u025b call ama wo")) {
                audioFileName = "metumi_aye_call_amawo.ogg";
            } else if (audioPromptText.equals("M\u025btumi ne w'adi agor\u0254")) {
                audioFileName = "metumi_newo_adi_agoro.ogg";
            } else if (audioPromptText.contains("Wob\u025btumi ne me adi nk\u0254mm\u0254 biara, wo ka bribi na m’ante aa, Typi w\u0254 wo keyboard ne so")) {
                // The apostrophe in this literal is the typographic U+2019 character. A prompt
                // using the ASCII apostrophe does not match.
                audioFileName = "wobetumi_neme_nkomo.ogg";
            } else if (audioPromptText.equals("Am\u025b\u025b..")) {
                audioFileName = "amee.ogg";
            } else if (audioPromptText.equals("Hwee")) {
                // The only name in this chain with a subfolder. The prefix goes in front of it,
                // giving "test_data_trash/numbers/hwi.ogg".
                audioFileName = "numbers/hwi.ogg";
            } else if (audioPromptText.equals("Ns\u025bm biara nni h\u0254 mawo, y\u025b bio")) {
                audioFileName = "nsem_biara_nni_ho_mawo_ye_biom.ogg";
            } else if (audioPromptText.equals("Yoo, ma p\u0254\u0254so")) {
                audioFileName = "yoo_ma_pooso.ogg";
            } else if (audioPromptText.equals("Ma me mb\u0254 ma wo")) {
                audioFileName = "mame_mbo_mawo.ogg";
            } else if (audioPromptText.equals("M\u025b s\u025be h\u0254 ama wo")) {
                audioFileName = "me_sei_ho_amawo.ogg";
            } else if (audioPromptText.equals("Wo asum y\u025b wo d\u025b oo")) {
                audioFileName = "wo_asum_yewo_de_o.ogg";
            } else if (audioPromptText.equals("Gye wo ani")) {
                audioFileName = "gye_wo_ani.ogg";
            } else if (audioPromptText.equals("Di asa")) {
                audioFileName = "di_asa.ogg";
            } else if (audioPromptText.equals("S\u025bp\u025b wo ho")) {
                audioFileName = "sepe_woho.ogg";
            } else if (audioPromptText.equals("Twa wo nan ase")) {
                audioFileName = "twa_wo_nan_ase.ogg";
            } else if (audioPromptText.equals("Yoo, m\u2019ayi")) {
                audioFileName = "yoo_mayi.ogg";
            } else if (audioPromptText.contains("Woy\u025b sure s\u025b me nyi saa ndwom wei")) {
                audioFileName = "woye_sure_se_minyi_saa_nwom_wei_nfri.ogg";
            } else if (audioPromptText.equals("Oh \u025bny\u025b ntor\u0254 o. Nokware no y\u025b baako p\u025b")) {
                audioFileName = "oh_enye_ntoro_o.ogg";
            } else if (audioPromptText.equals("Yoo, me twa ato mu ama wo")) {
                audioFileName = "yoo_me_twa_atomu_amawo.ogg";
            } else if (audioPromptText.contains("Wo playlist b\u025bn na wop\u025b s\u025b me b\u0254? B\u0254 din no na me mb\u0254 ma wo")) {
                audioFileName = "wo_playlist_benna.ogg";
            } else if (audioPromptText.equals("Playlist wei nni nnwom biara. Hyehy\u025b nnwom na me mb\u0254 ma wo")) {
                audioFileName = "playlist_wei_nni_nwom_biara.ogg";
            } else if (audioPromptText.equals("Playlist wei w\u0254 nnwom baako p\u025b o")) {
                audioFileName = "playlist_wei_nnwom_baako.ogg";
            } else if (audioPromptText.equals("Yoo, magyae b\u0254")) {
                audioFileName = "yoo_magyae_bo.ogg";
            } else if (audioPromptText.contains("nni n\u0254mba biara. Hyehy\u025b ne contact n\u0254mba na")) {
                // Reached only while FeatureFlags.customNoNumberAudio is off. With the flag on,
                // the early check at the top matches the same phrase and returns first.
                audioFileName = "nni_number_biara.ogg";
            } else if (audioPromptText.startsWith("\u0254w\u0254 <b>MTN</b> fon n\u0254mbas") ||
                    audioPromptText.startsWith("\u0254w\u0254 <b>AirtelTigo(AT)</b> fon n\u0254mbas") ||
                    audioPromptText.startsWith("\u0254w\u0254 <b>Telecel</b> fon n\u0254mbas") ||
                    audioPromptText.startsWith("\u0254w\u0254 <b>GLO</b> fon n\u0254mbas") ||
                    audioPromptText.startsWith("\u0254w\u0254 fon n\u0254mbas")) {
                // Reached for text that starts with any of five alternative prefixes: four carry a
                // bold network label and one has no label. The labelled forms need the <b> tags
                // exactly as written.
                audioFileName = "owo.ogg";
            } else if (audioPromptText.equals("mtn")) {
                audioFileName = "mtn.ogg";
            } else if (audioPromptText.equals("airteltigo")) {
                audioFileName = "airteltigo.ogg";
            } else if (audioPromptText.equals("vodafone")) {
                audioFileName = "telecel.ogg";
            } else if (audioPromptText.equals("fon n\u0254mbas")) {
                audioFileName = "fon_numbers.ogg";
            } else if (audioPromptText.equals("bebereee")) {
                audioFileName = "beberee.ogg";
            } else if (audioPromptText.equals("2")) {
                // Only the digit strings "2" to "5" have clips here. "1", "6" or a multi-digit
                // text such as "10" matches no test and goes on down the chain.
                audioFileName = "mmienu.ogg";
            } else if (audioPromptText.equals("3")) {
                audioFileName = "mmiensa.ogg";
            } else if (audioPromptText.equals("4")) {
                audioFileName = "enan.ogg";
            } else if (audioPromptText.equals("5")) {
                audioFileName = "enum.ogg";
            } else if (audioPromptText.equals("Emu nea \u025bw\u0254 he na mefr\u025b?")) {
                audioFileName = "emu_nea_ewo_he.ogg";
            } else if (audioPromptText.equals("mtn anaa")) {
                audioFileName = "mtn_anaa.ogg";
            } else if (audioPromptText.equals("telecel anaa")) {
                audioFileName = "telecel_anaa.ogg";
            } else if (audioPromptText.equals("airteltigo anaa")) {
                audioFileName = "airteltigo_anaa.ogg";
            }
            else if( audioPromptText.contains("T\u0254 pro version no")){
                // This contains test is case-sensitive. The longer prompts above that mention the
                // same offer in capitals were matched by their own tests before this one.
                audioFileName = "to_pro_version.ogg";
            }
            else if(audioPromptText.equals("Ansa na metumi afr\u025b no, \u025bs\u025b s\u025b wo hyehy\u025b wo contacts")){
                audioFileName = "ansana_metumi_afree_no_wohyihye_wo_contacts.ogg";
            }
            else if(audioPromptText.equals("niaEdikanAnaa")){
                audioFileName = "nia_edikan.ogg";
            }
            else if(audioPromptText.contains("Yoo, hwan na wop\u025b s\u025b me mane no sika no. B\u0254 speed dial contact")){
                audioFileName = "yoo_send_sika_speedDial.ogg";
            }
            else if(audioPromptText.contains("Yoo, hwan na wop\u025b s\u025b me s\u025bndi data ma no. B\u0254 speed dial contact")){
                audioFileName = "yoo_send_data_speedDial.ogg";
            }
            else if(audioPromptText.contains("Yoo, hwan na wop\u025b s\u025b me s\u025bndi credit ma no. B\u0254 speed dial contact")){
                audioFileName = "yoo_send_credit_speedDial.ogg";
            }
            else if(audioPromptText.startsWith("Merefr\u025b")){
                // Matches any text that begins with this word, so a call announcement with a name
                // after it still selects merefre.ogg.
                audioFileName = "merefre.ogg";
            }
            else if(audioPromptText.equals("Wow\u0254 nkra foforo a efi..")){
                audioFileName = "wowo_nkra_foforo.ogg";
            }
            else if(audioPromptText.equals("Wobetumi de nkra ak\u0254ma")){
                audioFileName = "wobetumi_de_nkra.ogg";
            }
            else if(audioPromptText.equals("wo contact wei")){
                audioFileName = "wo_contact_wei.ogg";
            }
            else if(audioPromptText.contains("Yoo ma to nkra no")){
                // Uses contains, so a prompt that quotes the message after the phrase still picks
                // mato_nkra.ogg.
                audioFileName = "mato_nkra.ogg";
            }
            else if(audioPromptText.contains("Hmm! Wa blocki wo o")){
                audioFileName = "wa_blocki_wo.ogg";
            }
            else if(audioPromptText.equals("woawei")){
                audioFileName = "wowei.ogg";
            }
            else if(audioPromptText.equals("enoanono")){
                audioFileName = "enoano.ogg";
            }
            else if(audioPromptText.equals("Yoo mereka akyer\u025b no")){
                // The only name in the chain with a .mp3 extension. It contains spaces and gets
                // the folder prefix like the others.
                audioFileName = "yoo mere ka akyere no.mp3";
            }
            else if(audioPromptText.equals("As\u025bm pa no nie...")){
                useRawName = true;
                // This and the next branch set the flag, so the intro clips for a passage come
                // back without the folder.
                audioFileName = "asempa.ogg";
            }
            else if(audioPromptText.equals("Twer\u025b s\u025bm no se...")){
                useRawName = true;
                audioFileName = "word_says.ogg";
            }
            else if(audioPromptText.contains("\u0186d\u0254fo\u0254, Nwoma b\u025bn na wop\u025bs\u025b me kenkan ma wo? Wo betumi aka biribi te s\u025b")){
                // Matches any prompt with this fixed opening, whatever example book names follow
                // it.
                audioFileName = "odofo_which_verse.ogg";
            }
            else if(audioPromptText.equals("Me pa wo ky\u025bw, <b>nwoma</b> biara nni bible mu a \u025bw\u0254 saa din")){
                // This branch only sets the flag and leaves the name at its starting value, so the
                // call returns "no_book.ogg" with no folder.
                useRawName = true;
            }
            else if(audioPromptText.contains("Eei Mesr\u025b wo, saa <b>Ti</b> (Chapter) wei nni nwoma no mu")){
                useRawName = true;
                // Uses contains, so the book and chapter numbers around the sentence do not
                // prevent the match.
                audioFileName = "no_chap.ogg";
            }
            else if(audioPromptText.contains("Mo! Waka nwoma no, nanso w'anka <b>Ti</b> (chapter) a wop\u025b s\u025b me bue ma wo")){
                useRawName = true;
                audioFileName = "gud_book_no_chap.ogg";
            }
            else if(audioPromptText.contains("Me pa wo ky\u025bw, as\u025bm biara nni") && audioPromptText.contains("Ka nkyekyem")){
                // Both phrases must appear somewhere in the text. Like the book branch above, this
                // branch assigns no name, so the call returns "no_book.ogg" bare.
                useRawName = true;
            }
            else if(audioPromptText.contains("S\u025b \u025bba apam dada no a, m\u025b tumi akenkan Ti no nkoa")){
                useRawName = true;
                // This branch and the next two use contains on sentences that differ in their
                // opening words, so each matches only its own wording.
                audioFileName = "old_testament_ti.ogg";
            }
            else if(audioPromptText.contains("S\u025b \u025bba AKuapem a, m\u025b tumi akenkan Ti no nkoa")){
                useRawName = true;
                audioFileName = "akuapem_ti.ogg";
            }
            else if(audioPromptText.contains("S\u025b \u025bba bible no a \u0186s\u0254fo Samuel b\u025bkenkan ama wo")){
                audioFileName = "se_eba_bible_asare.ogg";
            }
            else if(audioPromptText.contains("D\u025bn na menka kyer\u025b no?")){
                audioFileName = "denna_menkakyere.ogg";
            }
            else if(audioPromptText.contains("Aane me nim ChatGPT paa, me de y\u025b me nhwehw\u025bmu nyinaa")){
                useRawName = true;
                audioFileName = "me_nim_chatgpt.ogg";
            }
            else if(audioPromptText.equals("nkyerease_nie")){
                useRawName = true;
                // These texts are single underscore-joined tokens rather than sentences. Each is
                // matched exactly and its clip returned without the folder.
                audioFileName = "nkyerease_nie.ogg";
            }
            else if(audioPromptText.equals("eno_nie")){
                useRawName = true;
                audioFileName = "eno_nie.ogg";
            }
            else if(audioPromptText.equals("mabisa_chatgpt")){
                useRawName = true;
                audioFileName = "mabisa_chatgpt.ogg";
            }
            else if(audioPromptText.equals("nea_menya")){
                useRawName = true;
                audioFileName = "nea_menya.ogg";
            }
            else if(audioPromptText.equals("nyiano_chatgpt")){
                useRawName = true;
                audioFileName = "nyiano_chatgpt.ogg";
            }
            else if(audioPromptText.equals("nyiano_menya")){
                useRawName = true;
                audioFileName = "nyiano_menya.ogg";
            }
            else if(audioPromptText.equals("mfoni_asekyere")){
                useRawName = true;
                audioFileName = "mfoni_asekyere.ogg";
            }
            else {
                // This check runs only after every other test has failed, so a userNamePrompt
                // equal to an earlier literal gets that literal's clip instead. A match returns
                // "username.ogg" straight away, skipping both the beep fallback and the folder
                // prefix.
                if (audioPromptText.equals(ChatActivity.userNamePrompt)) {
                    return "username.ogg";
                }
                // An empty name marks "no match", and the check after the chain turns it into
                // beep.ogg.
                audioFileName = "";
            }
        } else {
            // Reached only for the exact text "Yoo..". Unlike "Yoo", it gets no coin flip and
            // always receives yoo.ogg.
            audioFileName = "yoo.ogg";
        }

        // Nothing matched: fall back to a beep, except for "Mabue"
        if (audioFileName.equals("") && !audioPromptText.equals("Mabue")) {
            // For example, an unknown text "Hello" ends the chain with an empty name, unless it
            // equals ChatActivity.userNamePrompt. Here it becomes beep.ogg and is returned as
            // "test_data_trash/beep.ogg". For "Mabue" the name stays empty, so the method returns
            // the folder prefix on its own.
            audioFileName = "beep.ogg";
        }

        // Any branch that set the flag gets its bare name here, including the two that kept
        // "no_book.ogg". The fallback beep.ogg is never bare, because it arises only on the path
        // where the flag was left cleared.
        if (useRawName) {
            return audioFileName;
        }
        // Plain concatenation: "yess.ogg" becomes "test_data_trash/yess.ogg". Nothing checks
        // whether a separator or an extension is present.
        return "test_data_trash/" + audioFileName;
    }
}
