/*
 * Turns a reply phrase into the relative path of an .ogg audio clip by testing it against one long
 * if/else chain of exact, prefix and substring comparisons, where the first test that holds picks
 * the clip. The single static method also writes the public static flag matched, which both tells
 * callers whether the phrase hit a flagged branch and decides whether the returned name is bare or
 * placed under a folder prefix. Two branches choose between two clips using a Random kept in a
 * static field. Two others compare against static fields of ChatActivity, read at call time.
 */
package avatar;

import com.melvetia.abena.activities.ChatActivity;

import java.util.Random;

/**
 * Has no instance state: both fields are static and are rewritten on every call to
 * resolveAudioFile, so their values describe only the most recent call.
 */
public class PhraseAudioMapper {
    /**
     * Replaced by a new generator at the start of every resolveAudioFile call. Only the Okay and
     * Bro branches draw from it, so for every other phrase the generator is built but not used.
     */
    static Random random;
    /**
     * Public and static so a caller can read it right after resolveAudioFile returns. It is true
     * only when the last call went through a branch that sets it, and it also picks the return
     * form: bare file name when true, folder-prefixed name when false. All calls share this one
     * field, so a reader sees whatever the latest call wrote.
     */
    public static boolean matched=false;

    /**
     * Returns a clip path for s. A null s throws NullPointerException at the first equals, since
     * every test calls a method on s. No test trims or ignores case, so extra spaces or other
     * capitals fall through to the default. Traces: "Wassup" sets matched and returns
     * "wassup.ogg"; "Bossu" picks a clip without setting matched and returns
     * "test_data_trash_pidgin/bossu.ogg"; a phrase no branch accepts returns
     * "test_data_trash_pidgin/beep.ogg".
     */
    public static String resolveAudioFile(String s) {
        // Reset first so a true left by the previous call cannot carry over. Without it, an
        // unflagged phrase following a flagged one would come back as a bare name instead of under
        // the folder prefix.
        matched = false;
        // Empty means no branch has picked a clip yet. The fallback check after the chain relies
        // on this starting value, because every branch assigns a non-empty name.
        String mediaPlayerS = "";
        // The no-argument constructor seeds each new generator on its own, so the Okay and Bro
        // choices do not repeat a fixed sequence from call to call.
        random = new Random();

        // Branches are tested strictly in order and only the first true one runs. Wherever one
        // phrase is contained in another and the test is contains or startsWith, the more specific
        // test has to stay earlier, or it can never be reached.
        if (s.equals("Okay")) {
            matched = true;
            // nextInt(3) yields 0, 1 or 2 with equal chance, and only 0 selects okay.ogg. So about
            // one Okay in three plays okay.ogg and two in three play yoo.ogg, the same clip the
            // Yoo.. branch below uses.
            int RANDOM_OKAY = random.nextInt(3);
            if (RANDOM_OKAY == 0) {
                mediaPlayerS = "okay.ogg";
            } else {
                mediaPlayerS = "yoo.ogg";
            }
        } else if (s.equals("Yoo..")) {
            matched = true;
            mediaPlayerS = "yoo.ogg";
        } else if (s.equals("Okay, I hear you")) {
            matched = true;
            mediaPlayerS = "yoo_mate.ogg";
        } else if (s.startsWith("E nack Morning Tee, ")) {
            matched = true;
            mediaPlayerS = "enack_morning.ogg";
        } else if (s.startsWith("E nack Afternoon Tee, ")) {
            matched = true;
            mediaPlayerS = "enack_afternoon.ogg";
        } else if (s.startsWith("E nack Gbɛkɛ Tee, ")) {
            matched = true;
            mediaPlayerS = "enack_gbeke.ogg";
        } else if (s.equals("Yɛɛs!")) {
            matched = true;
            mediaPlayerS = "yess.ogg";
        } else if (s.equals("Yɛɛs!, Dɛn na me nyɛ ma wo?")) {
            matched = true;
            mediaPlayerS = "yes_what_can_i_do_for_you.ogg";
        } else if (s.equals("What make i do give you?")) {
            matched = true;
            mediaPlayerS = "den_na_menye_mawo.ogg";
        } else if (s.equals("You miss me anaa? me too i miss you waaa")) {
            matched = true;
            mediaPlayerS = "wafeme_anaa_menso.ogg";
        } else if (s.equals("Me dɔfo pa")) {
            matched = true;
            mediaPlayerS = "medofopa.ogg";
        } else if (s.equals("Senior wat you dey wan? talk make i do give you")) {
            matched = true;
            mediaPlayerS = "me_nua_denna.ogg";
        } else if (s.equals("mmm hmm!")) {
            matched = true;
            mediaPlayerS = "mmhmm.ogg";
        } else if (s.equals("Bossu")) {
            mediaPlayerS = "bossu.ogg";
        } else if (s.equals("Senior")) {
            mediaPlayerS = "senior.ogg";
        } else if (s.equals("Chale")) {
            mediaPlayerS = "chale.ogg";
        } else if (s.equals("Wassup")) {
            matched = true;
            mediaPlayerS = "wassup.ogg";
        } else if (s.equals("Dɛn na ɛkɔ")) {
            matched = true;
            mediaPlayerS = "denneko.ogg";
        } else if (s.equals("Talk, adey listen")) {
            matched = true;
            mediaPlayerS = "talk_adey_listen.ogg";
        } else if (s.equals("Adey Tie You")) {
            matched = true;
            mediaPlayerS = "adey_tie_you.ogg";
        } else if (s.equals("E hard o")) {
            // Another branch that leaves matched false. The same holds for the diss question,
            // "haha", "What?", the forms of address from "Ma Gee" to "Sis", one internet message
            // and "Hwee" below. All of them return prefixed paths.
            mediaPlayerS = "eye_asemo.ogg";
        } else if (s.equals("Hmm")) {
            matched = true;
            mediaPlayerS = "hmm.ogg";
        } else if (s.equals("Dis talk no dey fit you, you for shun dey talk so")) {
            matched = true;
            mediaPlayerS = "not_suitu_stop_cursing_mtchew.ogg";
        } else if (s.equals("Hmm, i shock say u dey flow me so")) {
            matched = true;
            mediaPlayerS = "cant_believe_said_tome_mtchew.ogg";
        } else if (s.equals("Shun dey talk so")) {
            matched = true;
            mediaPlayerS = "stop_cursing_mtchew.ogg";
        } else if (s.equals("Why you dey diss me?")) {
            mediaPlayerS = "why_you_diss.ogg";
        } else if (s.equals("You wan make i check your airtime give you anaa?")) {
            matched = true;
            mediaPlayerS = "want_me_checkairtime.ogg";
        } else if (s.equals("Here do wat?")) {
            matched = true;
            mediaPlayerS = "aha_aye_den.ogg";
        } else if (s.equals("Oh Wassup?")) {
            matched = true;
            mediaPlayerS = "oh_aden.ogg";
        } else if (s.equals("haha")) {
            mediaPlayerS = "haha.ogg";
        } else if (s.equals("You wan make i check your credit give you?")) {
            matched = true;
            mediaPlayerS = "doYouWantMeToCheckCredit.ogg";
        } else if (s.equals("You wan make i cot you pic?")) {
            matched = true;
            mediaPlayerS = "douwantmetosnapphoto.ogg";
        } else if (s.contains("Hwan na wo pɛ sɛ wo frɛ? Sɛ wo pɛ sɛ wo frɛ obi")) {
            matched = true;
            mediaPlayerS = "whodouwannacall.ogg";
        } else if (s.contains("Before you go fit play music")) {
            matched = true;
            mediaPlayerS = "beforeyouplaymusic.ogg";
        } else if (s.equals("What make I play?")) {
            matched = true;
            mediaPlayerS = "memboden.ogg";
        } else if (s.equals("I be okay, na you eh how you dey feel?")) {
            matched = true;
            mediaPlayerS = "mehoyepaanawonso.ogg";
        } else if (s.equals("Anaa dɛn?")) {
            matched = true;
            mediaPlayerS = "anaaden.ogg";
        } else if (s.equals("Amen")) {
            matched = true;
            mediaPlayerS = "amen.ogg";
        } else if (s.equals("You wan make i read de news give you anaa?")) {
            matched = true;
            mediaPlayerS = "wantmetoread.ogg";
        } else if (s.equals("You wan make i set alarm give you anaa?")) {
            matched = true;
            mediaPlayerS = "wopesemesetalarm.ogg";
        } else if (s.equals("Adey respond o")) {
            matched = true;
            mediaPlayerS = "yaaOnua.ogg";
        } else if (s.equals("Afe nkɔ bɛ to yɛn")) {
            matched = true;
            mediaPlayerS = "afe_nko_beto.ogg";
        } else if (s.equals("Yeah i know waa you no dey fear nothing")) {
            matched = true;
            mediaPlayerS = "aane_menim_paa_wonsuro_hwee.ogg";
        } else if (s.equals("You that")) {
            matched = true;
            mediaPlayerS = "wonono.ogg";
        } else if (s.equals("What you no dey barb? bis me again")) {
            matched = true;
            mediaPlayerS = "denna_wontiase_bisa.ogg";
        } else if (s.equals("Aww forgive me wai")) {
            matched = true;
            mediaPlayerS = "aww_fame_bone_kye.ogg";
        } else if (s.equals("Hmm, den afiga we bi pardis o")) {
            matched = true;
            mediaPlayerS = "hmm_namekase_yeyeadamfo.ogg";
        } else if (s.equals("Aww i hear. What you wan do?")) {
            matched = true;
            mediaPlayerS = "aww_mati_denna_wopese.ogg";
        } else if (s.equals("Ahear you! if you need anything, make i know")) {
            matched = true;
            mediaPlayerS = "mate_sewohia_biibi.ogg";
        } else if (s.equals("Ma eye get say you be okay")) {
            matched = true;
            mediaPlayerS = "eye_mede_sewohoye.ogg";
        } else if (s.equals("Oh Okay! Ma eye get. Abeg what you wan do?")) {
            matched = true;
            mediaPlayerS = "yoo_enigye_denna_wopese.ogg";
        } else if (s.equals("Aww chale everything go be fine")) {
            matched = true;
            mediaPlayerS = "aww_chale_bibiaa.ogg";
        } else if (s.equals("Afit search hospital give you")) {
            matched = true;
            mediaPlayerS = "metimu_ayarisabia.ogg";
        } else if (s.equals("Thanks. I also dey feel you pass you go fit show your love for google play store give me 5 stars wai you want do am?")) {
            matched = true;
            mediaPlayerS = "medaase_menso_medowo_playstore.ogg";
        } else if (s.equals("Aww ma eye get you go fit show your love for google play store give me 5 stars wai, you wan do anaa?")) {
            matched = true;
            mediaPlayerS = "aww_enigye_playstore.ogg";
        } else if (s.equals("Ein naa that forget everybody den go bed")) {
            matched = true;
            mediaPlayerS = "enoanono_forgetti.ogg";
        } else if (s.equals("Oh you dey go bed go bed me inno dey bed")) {
            matched = true;
            mediaPlayerS = "oh_wokoda_menda.ogg";
        } else if (s.equals("Den i beg, bed")) {
            matched = true;
            mediaPlayerS = "sadiada.ogg";
        } else if (s.equals("Hmm abi you know say we fit play some games den things, i go fit play music give you too")) {
            matched = true;
            mediaPlayerS = "hmm_betumiagoro_nwom.ogg";
        } else if (s.equals("Me ngyae gyimie no?")) {
            matched = true;
            mediaPlayerS = "mingyae_jimieno.ogg";
        } else if (s.equals("Haha! You dey like fool eh?")) {
            matched = true;
            mediaPlayerS = "haha_se_jimie_yewode.ogg";
        } else if (s.equals("enti...")) {
            matched = true;
            mediaPlayerS = "entii.ogg";
        } else if (s.equals("Adey beg")) {
            matched = true;
            mediaPlayerS = "adey_beg.ogg";
        } else if (s.equals("You wan make i gbele facebook give you anaa?")) {
            matched = true;
            mediaPlayerS = "wopese_mebue_fb.ogg";
        } else if (s.equals("Adey cool o how bee?")) {
            matched = true;
            mediaPlayerS = "eyeo_etesen.ogg";
        } else if (s.equals("ɛkyere sɛ...")) {
            matched = true;
            mediaPlayerS = "ekyeresee.ogg";
        } else if (s.equals("Aww, i beg find some cho chop wai i no go kyer i go order cho give you")) {
            matched = true;
            mediaPlayerS = "aww_pe_eduanibidi.ogg";
        } else if (s.equals("I go fit do more things, dis be some of de things i go fit do...")) {
            matched = true;
            mediaPlayerS = "metumi_aye_nniema.ogg";
        } else if (s.contains("Chaaley everything cool, if you want know what dey go on, talk something like what dey go on for ghana news")) {
            matched = true;
            mediaPlayerS = "chaaley_bibiaa_ye_sewopese.ogg";
        } else if (s.equals("You go fit do more nibis some of de things you go fit do dis...")) {
            matched = true;
            mediaPlayerS = "wobetumi_aye_nniema.ogg";
        } else if (s.equals("You wan make i bundle data give you anaa?")) {
            matched = true;
            mediaPlayerS = "wopese_mebundle_data.ogg";
        } else if (s.equals("Thanks")) {
            matched = true;
            mediaPlayerS = "medaase.ogg";
        } else if (s.equals("You want make i check your momo balance or you want make i transfer money to somebody give you?")) {
            matched = true;
            mediaPlayerS = "wopese_mechecki_wo_momo_balance_anaa_sika.ogg";
        } else if (s.equals("Find some water suck erh")) {
            matched = true;
            mediaPlayerS = "pe_nsuonom_eh.ogg";
        } else if (s.equals("Yeah Chale")) {
            matched = true;
            mediaPlayerS = "yeah_chale.ogg";
        } else if (s.equals("What make i send? i fit transfer money credit or data give you")) {
            matched = true;
            mediaPlayerS = "denna_mensendi_sika_data.ogg";
        } else if (s.equals("What?")) {
            mediaPlayerS = "what.ogg";
        } else if (s.equals("What make i set? i fit set reminders, alarms, timers, radio, music, playlists den more things")) {
            matched = true;
            mediaPlayerS = "denna_menseti_nkae_alarm.ogg";
        } else if (s.equals("Abi Alexa deɛ she no dey barb Pidgin o. what she know? mtccheeeww!")) {
            matched = true;
            mediaPlayerS = "se_alexa_dier_onti_twi.ogg";
        } else if (s.contains("Oh yeah i know chatgpt waaa adey use am sef if ano dey barb sth")) {
            matched = true;
            mediaPlayerS = "me_nim_chatgpt.ogg";
        } else if (s.contains("Oh yeah i know chatgpt ebi vibe")) {
            matched = true;
            mediaPlayerS = "chatgpt_vibe.ogg";
        } else if (s.contains("Oh Siri! abi siri deɛ she no dey barb pidgin")) {
            matched = true;
            mediaPlayerS = "se_siri_dier_onti_twi.ogg";
        } else if (s.equals("I beg you dey buy what? i go fit buy credit or data give you")) {
            matched = true;
            mediaPlayerS = "mepawokyew_wobeto_den_credit_data.ogg";
        } else if (s.equals("Abeg how muchee credit you wan buy?")) {
            matched = true;
            mediaPlayerS = "mepakyew_credit_senna_wopese_woto.ogg";
        } else if (s.contains("Abeg how muchee data you wan buy?") && s.contains("(349.24 MB)")) {
            matched = true;
            mediaPlayerS = "mepa_wokyew_data_senna_wopese_woto_3_cedi.ogg";
        } else if (s.contains("Abeg how muchee data you wan buy?")) {
            matched = true;
            mediaPlayerS = "mepakyew_data_senna_wopese_woto.ogg";
        } else if (s.equals("Yoo, data sɛn na wo pɛ sɛ wo tɔ?")) {
            matched = true;
            mediaPlayerS = "yoo_datasen_nawopese_woto.ogg";
        } else if (s.equals("Ano go fit show you rydees you go see traffic details for google maps top")) {
            matched = true;
            mediaPlayerS = "mentumi_nkyere_mpremprem_yi.ogg";
        } else if (s.equals("Abeg chock, adey come...")) {
            matched = true;
            mediaPlayerS = "abeg_chock_adey_come.ogg";
        } else if (s.equals("Abeg, chock..")) {
            matched = true;
            mediaPlayerS = "abeg_chock.ogg";
        } else if (s.equals("Abeg wait..")) {
            matched = true;
            mediaPlayerS = "abeg_wait.ogg";
        } else if (s.equals("eerm..")) {
            matched = true;
            mediaPlayerS = "eerm.ogg";
        } else if (s.equals("Ano get house, i just dey roam everywhere")) {
            matched = true;
            mediaPlayerS = "mennifie_daadaa_mekyima_bebiara.ogg";
        } else if (s.equals("Naaa o abi you know say me dier ano dey bed")) {
            matched = true;
            mediaPlayerS = "daabi_menda.ogg";
        } else if (s.equals("You wan make i gbele whatsapp give you anaa?")) {
            matched = true;
            mediaPlayerS = "wopse_mebue_whatsapp_mawo.ogg";
        } else if (s.equals("Really? ah well me dier ano say ano fool")) {
            matched = true;
            mediaPlayerS = "saaa_medier_menimse_mingyimii.ogg";
        } else if (s.equals("Ebi your mind wai me dier ano fool")) {
            matched = true;
            mediaPlayerS = "eye_wadwene_wai_mingyimii.ogg";
        } else if (s.equals("Ma name be Kobby")) {
            matched = true;
            mediaPlayerS = "ye_freme_abena.ogg";
        } else if (s.equals("So what you talk? talk again")) {
            matched = true;
            mediaPlayerS = "enti_dennawokae_kabio.ogg";
        } else if (s.equals("Na me wat i do?")) {
            matched = true;
            mediaPlayerS = "nametesen.ogg";
        } else if (s.contains("Some guy dem dey call am Kwame Asante he create me")) {
            matched = true;
            mediaPlayerS = "akwaa_kwameasante.ogg";
        } else if (s.equals("Aknow everybody")) {
            matched = true;
            mediaPlayerS = "ano_everybro.ogg";
        } else if (s.equals("Dem dey call you "+ChatActivity.userNickname)) {
            matched = true;
            mediaPlayerS = "yefrewo.ogg";
        } else if (s.equals("You no give me your name? Take give me wai")) {
            matched = true;
            mediaPlayerS = "womma_wudin_famame_wai.ogg";
        } else if (s.equals("Dem create me on november 5th 2014, if you calculate you go know ma age hahaha")) {
            matched = true;
            mediaPlayerS = "ye_bomi_wo_november.ogg";
        } else if (s.equals("Who you want call?")) {
            matched = true;
            mediaPlayerS = "woana_wupese_wofre.ogg";
        } else if (s.equals("Bye bye")) {
            matched = true;
            mediaPlayerS = "bye.ogg";
        } else if (s.equals("Later we go talk")) {
            matched = true;
            mediaPlayerS = "akyire_yebehyia.ogg";
        } else if (s.equals("Naa")) {
            matched = true;
            mediaPlayerS = "naa.ogg";
        } else if (s.equals("Hmm, cool o")) {
            matched = true;
            mediaPlayerS = "hmm_bokoo.ogg";
        } else if (s.equals("Adey o abase for here like meter")) {
            matched = true;
            mediaPlayerS = "me_hyeho_meter.ogg";
        } else if (s.equals("Na me ma yɛ dɛn?")) {
            matched = true;
            mediaPlayerS = "name_maye_den.ogg";
        } else if (s.equals("Ok i shotop")) {
            matched = true;
            mediaPlayerS = "yoo_maye_kom_wai.ogg";
        } else if (s.equals("Aww sorry wai")) {
            matched = true;
            mediaPlayerS = "aww_kafra_wai.ogg";
        } else if (s.equals("Aww me too adey thank you")) {
            matched = true;
            mediaPlayerS = "aww_minso_medaase_paa.ogg";
        } else if (s.equals("Oh no problem")) {
            matched = true;
            mediaPlayerS = "oh_enye_hwee_wai.ogg";
        } else if (s.equals("Wey app you want make i open? i go fit open apps like facebook den whatsapp den other apps wey dem dey your phone top")) {
            matched = true;
            mediaPlayerS = "app_benna_wopese_wubue.ogg";
        } else if (s.equals("Oh wey matter you get? everything go make fine")) {
            matched = true;
            mediaPlayerS = "oh_asembenna_weya.ogg";
        } else if (s.equals("I go fit play some radio station like nhyira fm, asaase fm den plenty ghana radio stations")) {
            matched = true;
            mediaPlayerS = "metuimiabo_radiostations_bitisee.ogg";
        } else if (s.equals("Today be Monday")) {
            matched = true;
            mediaPlayerS = "today_monday.ogg";
        } else if (s.equals("Today be Tuesday")) {
            matched = true;
            mediaPlayerS = "today_tuesday.ogg";
        } else if (s.equals("Today be Wednesday")) {
            matched = true;
            mediaPlayerS = "today_wednesday.ogg";
        } else if (s.equals("Today be Thursday")) {
            matched = true;
            mediaPlayerS = "today_thursday.ogg";
        } else if (s.equals("Today be Friday")) {
            matched = true;
            mediaPlayerS = "today_friday.ogg";
        } else if (s.equals("Today be Saturday")) {
            matched = true;
            mediaPlayerS = "today_saturday.ogg";
        } else if (s.equals("Today be Sunday")) {
            matched = true;
            mediaPlayerS = "today_sunday.ogg";
        } else if (s.equals("Moro be Monday")) {
            matched = true;
            mediaPlayerS = "moro_monday.ogg";
        } else if (s.equals("Moro be Tuesday")) {
            matched = true;
            mediaPlayerS = "moro_tuesday.ogg";
        } else if (s.equals("Moro be Wednesday")) {
            matched = true;
            mediaPlayerS = "moro_wednesday.ogg";
        } else if (s.equals("Moro be Thursday")) {
            matched = true;
            mediaPlayerS = "moro_thursday.ogg";
        } else if (s.equals("Moro be Friday")) {
            matched = true;
            mediaPlayerS = "moro_friday.ogg";
        } else if (s.equals("Moro be Saturday")) {
            matched = true;
            mediaPlayerS = "moro_saturday.ogg";
        } else if (s.equals("Moro be Sunday")) {
            matched = true;
            mediaPlayerS = "moro_sunday.ogg";
        } else if (s.equals("Mtcheew")) {
            matched = true;
            mediaPlayerS = "mtweeee.ogg";
        } else if (s.equals("eeii ibi so?")) {
            matched = true;
            mediaPlayerS = "haha_ese_weni.ogg";
        } else if (s.equals("eeii dis be hard o")) {
            matched = true;
            mediaPlayerS = "eei_weidie_anu_yeshi.ogg";
        }
        else if (s.equals("Everyday adey learn something new, de things i go fit help you do dis..")) {
            matched = true;
            mediaPlayerS = "daadaa_mesua_biibi_foforo.ogg";}
        else if (s.equals("Make you no fear de nibbis you go fit ask me dier plenty, some dis...")) {
            matched = true;
            mediaPlayerS = "ensuro_kraa_nneama_wobetumi.ogg";}



        else if (s.equals("Say am however you want you. go fit talk something like set timer give me or gbele timer give me or open timer")) {
            matched = true;
            mediaPlayerS = "kano_se_nia_wope biara timer.ogg";
        }
        else if (s.equals("Wey time make i set de timer? you go fit talk something like, 30 seconds 1 minute or 1 minute 30 seconds")) {
            matched = true;
            mediaPlayerS = "me_nseti_timer_no _simma_sen.ogg";
        }
        else if (s.equals("De timer dey on but we fit talk if de time reach ago flow you")) {
            matched = true;
            mediaPlayerS = "timer_no_siso_nanso.ogg";
        }
        else if (s.contains("Abeg your timer reach")) {
            matched = true;
            mediaPlayerS = "mepawo_kyew_wo_timer_aso.ogg";
        }
        else if (s.equals("Okay i cancel de timer")) {
            matched = true;
            mediaPlayerS = "yoo_metwa_timer_nomu.ogg";
        }
        else if (s.equals("Ma Gee")) {
            mediaPlayerS = "ma_gee.ogg";
        }
        else if (s.equals("My Dear")) {
            mediaPlayerS = "my_dear.ogg";
        }
        else if (s.equals("Borga")) {
            mediaPlayerS = "borga.ogg";
        }
        else if (s.equals("Chairman")) {
            mediaPlayerS = "chairman.ogg";
        }
        else if (s.equals("Sweetheart")) {
            mediaPlayerS = "sweetheart.ogg";
        }
        else if (s.equals("Homie")) {
            mediaPlayerS = "homie.ogg";
        }
        else if (s.equals("Ma Guy")) {
            mediaPlayerS = "ma_guy.ogg";
        }
        else if (s.equals("Ma Lady")) {
            mediaPlayerS = "ma_lady.ogg";
        }
        else if (s.equals("Bro")) { // two Bro sounds
            // nextInt(2) gives 0 or 1 evenly, so each of the two clips plays about half the time
            // for "Bro".
            if (random.nextInt(2) == 0) {
                mediaPlayerS = "bro.ogg";
            } else {
                mediaPlayerS = "brow.ogg";
            }
        }
        else if (s.equals("Sis")) {
            mediaPlayerS = "sis.ogg";
        }
        else if (s.contains("Give me location permission so say ago fit show you the weather forecast")) {
            matched = true;
            mediaPlayerS = "mame_location.ogg";
        }
        else if (s.contains("Give me internet so say ago fit show you weather forecast")) {
            matched = true;
            mediaPlayerS = "mame_internet.ogg";
        }
        else if (s.equals("Give me internet so say ago talk am")) {
            mediaPlayerS = "gimme_internet_talkam.ogg";
        }
        else if (s.equals("Ego rain")) {
            matched = true;
            mediaPlayerS = "ego_rain_umbrella.ogg";
        }
        else if (s.equals("Eno go rain")) {
            matched = true;
            mediaPlayerS = "eno_go_rain.ogg";
        }
        else if (s.contains("Today the weather condition be")) {
            matched = true;
            mediaPlayerS = "today_weather_be.ogg";
        }
        else if (s.contains("Moro the weather condition be")) {
            matched = true;
            mediaPlayerS = "ewiem nsesae tebea wo okyena nu ye.ogg";
        }
        else if (s.equals("Thunderstorm")) {
            matched = true;
            mediaPlayerS = "thunderstorm.ogg";
        }
        else if (s.equals("Drizzle")) {
            matched = true;
            mediaPlayerS = "drizzle.ogg";
        }
        else if (s.equals("Rain")) {
            matched = true;
            mediaPlayerS = "rain.ogg";
        }
        else if (s.equals("Snow")) {
            matched = true;
            mediaPlayerS = "snow.ogg";
        }
        else if (s.equals("Mist")) {
            matched = true;
            mediaPlayerS = "mist.ogg";
        }
        else if (s.equals("Smoke")) {
            matched = true;
            mediaPlayerS = "smoke.ogg";
        }
        else if (s.equals("Haze")) {
            matched = true;
            mediaPlayerS = "haze.ogg";
        }
        else if (s.equals("Dust")) {
            matched = true;
            mediaPlayerS = "dust.ogg";
        }
        else if (s.equals("Fog")) {
            matched = true;
            mediaPlayerS = "fog.ogg";
        }
        else if (s.equals("Sand")) {
            matched = true;
            mediaPlayerS = "sand.ogg";
        }
        else if (s.equals("Ash")) {
            matched = true;
            mediaPlayerS = "ash.ogg";
        }
        else if (s.equals("Squall")) {
            matched = true;
            mediaPlayerS = "squall.ogg";
        }
        else if (s.equals("Tornado")) {
            matched = true;
            mediaPlayerS = "tornado.ogg";
        }
        else if (s.equals("Clear")) {
            matched = true;
            mediaPlayerS = "clear.ogg";
        }
        else if (s.equals("Clouds")) {
            matched = true;
            mediaPlayerS = "cloudy.ogg";
        }
        else if (s.contains("Ridee the temperature be")) {
            matched = true;
            mediaPlayerS = "seseei_hyewbo_no_ye.ogg";
        }
        else if (s.contains("Morning tee, Afternoon Tee den Gbɛkɛ Tee")) {
            matched = true;
            mediaPlayerS = "morning_afternoon_evening_conditions.ogg";
        }
        else if (s.contains("Moro ego rain")) {
            matched = true;
            mediaPlayerS = "moro_ego_rain_umbrella.ogg";
        }
        else if (s.equals("Moro eno go rain")) {
            matched = true;
            mediaPlayerS = "moro_eno_go_rain.ogg";
        }
        else if (s.contains("This be what dey trend for Ghana..")) {
            matched = true;
            mediaPlayerS = "nsem_ah_ekoso_wo_ghana_nie.ogg";
        }
        else if (s.contains("Sɛ wopɛ sɛ wohu adeɛ nti a nsɛm wei ɛtrendi")) {
            matched = true;
            mediaPlayerS = "se wope se wohu adea nti a nsem wei etrendi.ogg";
        }
        else if (s.equals("morning") || s.equals("Morning") || s.equals("morning Tee") || s.equals("Morning Tee")) {
            matched = true;
            mediaPlayerS = "morning_tee.ogg";
        }
        else if (s.equals("afternoon") || s.equals("Afternoon") || s.equals("afternoon Tee") || s.equals("Afternoon Tee")) {
            matched = true;
            mediaPlayerS = "afternoon_tee.ogg";
        }
        else if (s.equals("evening") || s.equals("Evening") || s.equals("Evening Tee") || s.equals("Gbɛkɛ Tee")) {
            matched = true;
            mediaPlayerS = "evening_tee.ogg";
        }
        else if (s.contains("You no get any reminders. If you want make akae you somtin a say somtin like")) {
            matched = true;
            mediaPlayerS = "you_no_get_anyreminder.ogg";
        }
        else if (s.equals("degree cel")) {
            matched = true;
            mediaPlayerS = "degree_celsius.ogg";
        }
        else if (s.equals("What you want make i take dis number do?")) {
            matched = true;
            mediaPlayerS = "memfa_noma_yi.ogg";
        }
        else if (s.equals("Today")) {
            matched = true;
            mediaPlayerS = "ende.ogg";
        }
        else if (s.equals("Morrow")) {
            matched = true;
            mediaPlayerS = "morrow.ogg";
        }
        else if (s.contains("Ok, aset de alarm")) {
            matched = true;
            mediaPlayerS = "yoo_maseti_alarm_nu.ogg";
        }
        else if (s.equals("Wey time make I set the alarm? You go fit talk something like 12:30am or morning tee 12:30")) {
            matched = true;
            mediaPlayerS = "me_nseti_alarm.ogg";
        }
        else if (s.equals("Say am however you want you. go fit talk something like set alarm give me or gbele alarm give me or open alarm give me")) {
            matched = true;
            mediaPlayerS = "kanose_nia_wope_biara.ogg";
        }
        else if (s.equals("Morning tee or Evening tee?")) {
            matched = true;
            mediaPlayerS = "anopa_anaa_se_anadwo.ogg";
        }
        else if (s.equals("Morning tee or Afternoon tee?")) {
            matched = true;
            mediaPlayerS = "anopa_anaa_se_ewia.ogg";
        }
        else if (s.equals("Dis be de alarms you get")) {
            matched = true;
            mediaPlayerS = "alarms_ah_wowo_nie.ogg";
        }
        else if (s.equals("Night mode dey on already")) {
            matched = true;
            mediaPlayerS = "light_mode_siso_dada.ogg";
        }
        else if (s.equals("Light mode dey on already")) {
            matched = true;
            mediaPlayerS = "light_mode_siso_dada.ogg";
        }
        else if (s.equals("What make i kae you?")) {
            matched = true;
            mediaPlayerS = "asem_benna_wopese_mekaewo.ogg";
        }
        else if (s.equals("When make i kae you? You go fit talk something like today, morrow, Sunday 21st July")) {
            matched = true;
            mediaPlayerS = "yoo_daben_namenkaewo.ogg";
        }
        else if (s.equals("Wey time make I kae you? You go fit talk something like 12:30am or Morning Tee 12:30")) {
            matched = true;
            mediaPlayerS = "yoo_time_benna_menkaewo.ogg";
        }
        else if (s.contains("Yoo, ago kae you ")) {
            matched = true;
            mediaPlayerS = "yoo_ago_kai_you.ogg";
        }
        else if (s.equals("You say make i kae you say")) {
            matched = true;
            mediaPlayerS = "you_say_make_akai_you.ogg";
        }
        else if (s.equals("The <b>Reminder</b> you get this")) {
            matched = true;
            mediaPlayerS = "the_reminder_you_get.ogg";
        }
        else if (s.equals("Den hurry den charge wai")) {
            matched = true;
            mediaPlayerS = "endier_yeno_ntem_na_charge.ogg";
        }
        else if (s.equals("Talk am anyhow you want")) {
            matched = true;
            mediaPlayerS = "kano_sena_wope_biara.ogg";
        }
        else if (s.equals("Abeg how much credit you wan transfer?")) {
            matched = true;
            mediaPlayerS = "mepwokyecredit_senna_wopese_me_mani.ogg";
        }
        else if (s.equals("Yaaye")) {
            matched = true;
            mediaPlayerS = "yaaye.ogg";
        }
        else if (s.equals("Any colour biaa")) {
            matched = true;
            mediaPlayerS = "kolas_biara_o.ogg";
        }
        else if (s.equals("Wey light?")) {
            matched = true;
            mediaPlayerS = "kanea_ben.ogg";
        }
        else if (s.equals("Kanea no nni kɔla")) {
            matched = true;
            mediaPlayerS = "kanea_nu_nni_kola.ogg";
        }
        else if (s.equals("No light dey o. press the smart home button see say you set a")) {
            matched = true;
            mediaPlayerS = "kanea_biara_nni_ho_o_mia_smart.ogg";
        }
        else if (s.equals("Make your phone then hue hub dey the wifi network top den on am")) {
            matched = true;
            mediaPlayerS = "mawu_phone_newo_huehub.ogg";
        }
        else if (s.equals("Okay check say echill a")) {
            matched = true;
            mediaPlayerS = "yooo_hwese_eye.ogg";
        }
        else if (s.equals("Ok i on am")) {
            matched = true;
            mediaPlayerS = "yooo_maso.ogg";
        }
        else if (s.equals("Ok i off am")) {
            matched = true;
            mediaPlayerS = "yooo_madum_nu.ogg";
        }
        else if (s.equals("Kwasiada")) {
            matched = true;
            mediaPlayerS = "kwasiada.ogg";
        }
        else if (s.equals("Memeneda")) {
            matched = true;
            mediaPlayerS = "memeneda.ogg";
        }
        else if (s.equals("Friday")) {
            matched = true;
            mediaPlayerS = "efiada.ogg";
        }
        else if (s.equals("Thursday")) {
            matched = true;
            mediaPlayerS = "yawoada.ogg";
        }
        else if (s.equals("Wednesday")) {
            matched = true;
            mediaPlayerS = "wukuada.ogg";
        }
        else if (s.equals("Tuesday")) {
            matched = true;
            mediaPlayerS = "ebenada.ogg";
        }
        else if (s.equals("Monday")) {
            matched = true;
            mediaPlayerS = "edwoada.ogg";
        }
        else if (s.contains("reminder") && s.contains("today")) {
            matched = true;
            mediaPlayerS = "wuwo nkae anaa se reminder ende.ogg";
        }
        else if (s.contains("reminder") && s.contains("moro")) {
            matched = true;
            mediaPlayerS = "wuwo nkae anaa se reminder okyena.ogg";
        }
        else if (s.contains("reminder") && s.contains("Monday")) {
            matched = true;
            mediaPlayerS = "wuwo nkae anaa se reminder edwoada.ogg";
        }
        else if (s.contains("reminder") && s.contains("Tuesday")) {
            matched = true;
            mediaPlayerS = "wuwo nkae anaa se reminder ebenada.ogg";
        }
        else if (s.contains("reminder") && s.contains("Wednesday")) {
            matched = true;
            mediaPlayerS = "wuwo nkae anaa se reminder wukuada.ogg";
        }
        else if (s.contains("reminder") && s.contains("Thursday")) {
            matched = true;
            mediaPlayerS = "wuwo nkae anaa se reminder yawoada.ogg";
        }
        else if (s.contains("reminder") && s.contains("Friday")) {
            matched = true;
            mediaPlayerS = "wuwo nkae anaa se reminder efiada.ogg";
        }
        else if (s.contains("reminder") && s.contains("Saturday")) {
            matched = true;
            mediaPlayerS = "wuwo_nkae_anaase_reminder_memeneda.ogg";
        }
        else if (s.contains("reminder") && s.contains("Sunday")) {
            matched = true;
            mediaPlayerS = "wuwo_nkae_anaase_reminder_kwasiada.ogg";
        }
        else if (s.contains("Okay, who you want make I send the credit to? If you buy the Pro version")) {
            matched = true;
            mediaPlayerS = "yoo_woanana_wopese_mesendi_credit_mano_se_wato_pro_version.ogg";
        }
        else if (s.equals("What make i take buy? Your airtime or your MOMO?")) {
            matched = true;
            mediaPlayerS = "denna_me_nfa_to_wo_airtime_anaa_momo.ogg";
        }
        else if (s.equals("What make i take buy? Your airtime or your Telecel Cash?")) {
            matched = true;
            mediaPlayerS = "denna_me_nfa_to_wo_airtime_anaa_vodafone.ogg";
        }
        else if (s.equals("What make i take buy? Your airtime or your airtelTigo Money?")) {
            matched = true;
            mediaPlayerS = "denna_me_nfa_to_wo_airtime_anaa_airteltigo.ogg";
        }
        else if (s.contains("Okay, who you want make I send the data to? If you buy the Pro version like")) {
            matched = true;
            mediaPlayerS = "yoo_woanana_wopese_me_sendi_data_mano_se_woato_proversion.ogg";
        }
        else if (s.equals("How muche money you want transfer?")) {
            matched = true;
            mediaPlayerS = "sika_sen_nawopese_wu_mane.ogg";
        }
        else if (s.contains("Ok who you want make i send de money to, if you buy de pro version")) {
            matched = true;
            mediaPlayerS = "yoo_woanana_wopese_metransfer_sika_mano_se_wato_pro_version.ogg";
        }
        else if (s.equals("Give me internet so say ago fit show you what dey trend for Ghana")) {
            matched = true;
            mediaPlayerS = "mame_internet_na_me_nkyere.ogg";
        }
        else if (s.equals("Hmm, Telecel bundles dier unless you naa do o, e bunch ruff")) {
            matched = true;
            mediaPlayerS = "hmm_vodafone_bundles_dier_gye_se_woara_wo.ogg";
        }
        else if (s.equals("Dis app no dey your phone top, you wan download from de play store anaa?")) {
            matched = true;
            mediaPlayerS = "app_wei_nni_wo_phone.ogg";
        }
        else if (s.equals("Edo a kae say")) {
            matched = true;
            mediaPlayerS = "edo_ah_kai_say.ogg";
        }
        else if (s.equals("Afit check your credit give you")) {
            matched = true;
            mediaPlayerS = "metumi_achecki_wo_credit.ogg";
        }
        else if (s.equals("Afit buy credit give you")) {
            matched = true;
            mediaPlayerS = "metumi_ato_credit.ogg";
        }
        else if (s.equals("Afit transfer credit give somebro")) {
            matched = true;
            mediaPlayerS = "metumi_atransfer_credit_ama_obi.ogg";
        }
        else if (s.equals("Afit check your MTN MOMO, Telecel Cash den your airtelTigo(AT) money balance give you")) {
            matched = true;
            mediaPlayerS = "metumi_achecki_momo.ogg";
        }
        else if (s.contains("Afit send money from your MTN MOMO, Telecel wallet or airteltigo(AT)")) {
            matched = true;
            mediaPlayerS = "metumi_amani_sika_efiri_wo_momo.ogg";
        }
        else if (s.equals("Afit bundle data give you")) {
            matched = true;
            mediaPlayerS = "metumi_abundle_data.ogg";
        }
        else if (s.equals("Afit send data give somebro")) {
            matched = true;
            mediaPlayerS = "metumi_asendi_data_ama_obi.ogg";
        }
        else if (s.equals("Afit show you den read out news wey edey trend for Ghana, why dem dey trend den comments wey people dey talk about them")) {
            matched = true;
            mediaPlayerS = "metumi_akyerewo_na_makenkan_nsem_etrendi.ogg";
        }
        else if (s.equals("Afit show you den read things wey edey go on for Ghana")) {
            matched = true;
            mediaPlayerS = "metumi_akyere_na_makenkan_nsem_a_ekoso.ogg";
        }
        else if (s.equals("If you get smart lights or smart plugs a, ago fit turn on lights, tv, fridge then more things give you")) {
            matched = true;
            mediaPlayerS = "se_wuwo_smart_lights.ogg";
        }
        else if (s.equals("Afit set alarm give you")) {
            matched = true;
            mediaPlayerS = "metumi_aseti_alarm.ogg";
        }
        else if (s.equals("Afit set reminders give you")) {
            matched = true;
            mediaPlayerS = "metumi_aseti_reminders_anaa_nkaebo.ogg";
        }
        else if (s.equals("Afit send Nkra or voice messages to people")) {
            matched = true;
            mediaPlayerS = "metumi_agya_nkra_ama_obi_amawo.ogg";
        }
        else if (s.equals("Afit show you de weather forecast so say you go know if ego rain or not")) {
            matched = true;
            mediaPlayerS = "metumi_akyerewo_ewie_tebea.ogg";
        }
        else if (s.equals("Afit do voice recordings give you")) {
            matched = true;
            mediaPlayerS = "metumi_arecordi_nsem.ogg";
        }
        else if (s.equals("Afit gbele apps give you. Apps wey edey your phone top like facebook, gmail, whatsapp den any other app")) {
            matched = true;
            mediaPlayerS = "metumi_ebue_apps.ogg";
        }
        else if (s.equals("Afit play music give you")) {
            matched = true;
            mediaPlayerS = "metumi_abo_nwom.ogg";
        }
        else if (s.equals("Afit make calls give you")) {
            matched = true;
            mediaPlayerS = "metumi_aye_call_amawo.ogg";
        }
        else if (s.equals("Afit play plus you then gbele games")) {
            matched = true;
            mediaPlayerS = "metumi_newo_adi_agoro.ogg";
        }
        else if (s.equals("You go fit chat plus me you fit ask me anything u want")) {
            matched = true;
            mediaPlayerS = "you_fit_chat.ogg";
        }
        else if (s.equals("If ecome bible a, Ɔsɔfo Peter go read give you. Just mention en name kɛkɛ, Ɔsɔfo Peter")) {
            matched = true;
            mediaPlayerS = "se_eba_bible_boakye.ogg";
        }
        else if (s.equals("Amɛɛ..")) {
            matched = true;
            mediaPlayerS = "amee.ogg";
        }
        else if (s.equals("Hwee")) {
            // The only clip name in this chain that carries a subfolder. Since matched stays false
            // here, the final step nests it under the prefix as
            // "test_data_trash_pidgin/numbers/hwi.ogg".
            mediaPlayerS = "numbers/hwi.ogg";
        }
        else if (s.equals("No news dey at de moment try again")) {
            matched = true;
            mediaPlayerS = "nsem_biara_nni_ho_mawo_ye_biom.ogg";
        }
        else if (s.equals("Ok, i pause am")) {
            matched = true;
            mediaPlayerS = "yoo_ma_pooso.ogg";
        }
        else if (s.equals("Aah! Make i play give you")) {
            matched = true;
            mediaPlayerS = "mame_mbo_mawo.ogg";
        }
        else if (s.equals("Adey spoil there give you")) {
            matched = true;
            mediaPlayerS = "me_sei_ho_amawo.ogg";
        }
        else if (s.equals("Your ears inside dey sweet you o")) {
            matched = true;
            mediaPlayerS = "wo_asum_yewo_de_o.ogg";
        }
        else if (s.equals("Aah! Enjoy your body")) {
            matched = true;
            mediaPlayerS = "gye_wo_ani.ogg";
        }
        else if (s.equals("Chill koraa")) {
            matched = true;
            mediaPlayerS = "sepe_woho.ogg";
        }
        else if (s.equals("Okay, acomot am")) {
            matched = true;
            mediaPlayerS = "yoo_mayi.ogg";
        }
        else if (s.contains("You sure say make i djei this track")) {
            // The question may continue past this fixed part, so it still fires when other text
            // follows it.
            matched = true;
            mediaPlayerS = "woye_sure_se_minyi_saa_nwom_wei_nfri.ogg";
        }
        else if (s.equals("Okay, adey put you on")) {
            matched = true;
            mediaPlayerS = "yoo_me_twa_atomu_amawo.ogg";
        }
        else if (s.contains("Which of your playlist you want make i play, mention ein name make i play give you")) {
            matched = true;
            mediaPlayerS = "wo_playlist_benna.ogg";
        }
        else if (s.equals("This playlist no get any tracks. Add tracks make I play give you")) {
            matched = true;
            mediaPlayerS = "playlist_wei_nni_nwom_biara.ogg";
        }
        else if (s.equals("Dis playlist get one track pɛ")) {
            matched = true;
            mediaPlayerS = "playlist_wei_nnwom_baako.ogg";
        }
        else if (s.equals("Okay, I shun dey play")) {
            matched = true;
            mediaPlayerS = "yoo_magyae_bo.ogg";
        }
        else if (s.contains("no get any number, add ein contact number make i call am give you")) {
            matched = true;
            mediaPlayerS = "nni_number_biara.ogg";
        }
        else if (s.startsWith("He get <b>MTN</b> phone numbers") || s.startsWith("He get <b>AirtelTigo(AT)</b> phone numbers") || s.startsWith("He get <b>Telecel</b> phone numbers") || s.startsWith("He get phone numbers")) {
            matched = true;
            mediaPlayerS = "eget.ogg";
        }
        else if (s.equals("mtn")) {
            matched = true;
            mediaPlayerS = "mtn.ogg";
        }
        else if (s.equals("airteltigo")) {
            matched = true;
            mediaPlayerS = "airteltigo.ogg";
        }
        else if (s.equals("vodafone")) {
            matched = true;
            mediaPlayerS = "telecel.ogg";
        }
        else if (s.equals("glo")) {
            matched = true;
            mediaPlayerS = "glo.ogg";
        }
        else if (s.equals("phone numbers")) {
            matched = true;
            mediaPlayerS = "phone_numbers.ogg";
        }
        else if (s.equals("plenty")) {
            matched = true;
            mediaPlayerS = "plenty.ogg";
        }
        else if (s.equals("Which one make I call?")) {
            matched = true;
            mediaPlayerS = "emu_nea_ewo_he.ogg";
        }
        else if (s.equals("mtn anaa")) {
            matched = true;
            mediaPlayerS = "mtn_anaa.ogg";
        }
        else if (s.equals("telecel anaa")) {
            matched = true;
            mediaPlayerS = "telecel_anaa.ogg";
        }
        else if (s.equals("airteltigo anaa")) {
            matched = true;
            mediaPlayerS = "airteltigo_anaa.ogg";
        }
        else if (s.contains("Buy de Pro version")) {
            matched = true;
            mediaPlayerS = "to_pro_version.ogg";
        }
        else if (s.equals("Before you go fit make call, you for add your contacts")) {
            matched = true;
            mediaPlayerS = "ansana_metumi_afree_no_wohyihye_wo_contacts.ogg";
        }
        else if (s.equals("niaEdikanAnaa")) {
            matched = true;
            mediaPlayerS = "nia_edikan.ogg";
        }
        else if (s.contains("Ok who you wan make i send the money to? Mention en speed dial contact name")) {
            matched = true;
            mediaPlayerS = "yoo_send_sika_speedDial.ogg";
        }
        else if (s.contains("Okay, who you want make I send the data to? Mention en speed dial contact name")) {
            matched = true;
            mediaPlayerS = "yoo_send_data_speedDial.ogg";
        }
        else if (s.contains("Okay, who you want make I send the credit to? Mention en speed dial")) {
            matched = true;
            mediaPlayerS = "yoo_send_credit_speedDial.ogg";
        }
        else if (s.startsWith("Adey Call")) {
            matched = true;
            mediaPlayerS = "merefre.ogg";
        }
        else if (s.equals("You get new message from..")) {
            matched = true;
            mediaPlayerS = "wowo_nkra_foforo.ogg";
        }
        else if (s.equals("Ago fit send message to")) {
            matched = true;
            mediaPlayerS = "ago_fit_send_msg.ogg";
        }
        else if (s.equals("your contact")) {
            matched = true;
            mediaPlayerS = "wo_contact_wei.ogg";
        }
        else if (s.contains("Ok, i flow am")) {
            matched = true;
            mediaPlayerS = "i_flow_am_reply.ogg";
        }
        else if (s.contains("Hmm hard o! chale e block you")) {
            matched = true;
            mediaPlayerS = "wa_blocki_wo.ogg";
        }
        else if (s.equals("woawei")) {
            matched = true;
            mediaPlayerS = "wowei.ogg";
        }
        else if (s.equals("Ein naa dat")) {
            matched = true;
            mediaPlayerS = "enoanono.ogg";
        }
        else if (s.equals("OK, i dey flow am")) {
            matched = true;
            mediaPlayerS = "adey_flow_am.ogg";
        }
        else if (s.contains("What make I flow am?")) {
            matched = true;
            mediaPlayerS = "denna_menkakyere.ogg";
        }
        else if (s.equals("mfoni_asekyere")) {
            matched = true;
            mediaPlayerS = "mfoni_asekyere.ogg";
        }
        else if (s.equals(ChatActivity.userName)) {
            matched = true;
            mediaPlayerS = "username.ogg";
        }

        if (mediaPlayerS.equals("") && !s.equals("I open")) {
            // Every branch that sets matched also sets a non-empty name, so the fallback only runs
            // when matched is false. The beep clip therefore always returns under the folder
            // prefix.
            mediaPlayerS = "beep.ogg"; // Default sound if no specific audio is found
        }

        // Sounds for phrases that are not matched live under a separate folder
        if (matched) {
            // A flagged branch returns its bare file name, for example "hmm.ogg" for "Hmm".
            return mediaPlayerS;
        } else {
            // Plain concatenation with a slash, so an unflagged clip comes back as, for example,
            // "test_data_trash_pidgin/haha.ogg" for "haha".
            return "test_data_trash_pidgin/" + mediaPlayerS;
        }
    }
}
