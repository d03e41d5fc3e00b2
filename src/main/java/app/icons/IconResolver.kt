/*
 * Maps a live-event element key and an optional Region to an Android drawable resource ID. The
 * single method first folds the Region into an integer variant: AS 1, SER 2, PAIS 3, null -1 and
 * any other value 0. It then walks an ordered chain of exact, case-sensitive string comparisons on
 * the key. The first matching arm picks a drawable from a nested when on that variant, and most
 * arms test only 1 and 2, so PAIS, null and other regions share that arm's last drawable. A key
 * that matches no arm yields 0, which is never a generated resource ID, and nothing is stored
 * between calls, so the result depends only on the two arguments.
 */
package app.icons

import app.les.mapper.Region
import es.eltavia.prisacom.`as`.R

/**
 * Declared as an object, so there is one shared instance with no fields; every call works only
 * from its arguments and the R.drawable constants.
 */
object IconResolver {
    /**
     * Exposes the method as a static member on the JVM, so Java callers can write
     * IconResolver.getDrawableId(...) instead of going through IconResolver.INSTANCE.
     */
    @JvmStatic
    fun getDrawableId(element: String, region: Region?): Int {
        // Collapses the Region into a small integer so each arm below can switch on plain numbers.
        // Only 1, 2 and 3 are tested by the inner whens; -1 and 0 exist only to fall into their
        // else branches. Example: Region.SER gives 2, and for element "offside" that selects
        // live_icon_football_offside_ser.
        val variant =
            when (region) {
                // AS maps to 1, the first branch of every inner when.
                Region.AS -> 1
                // SER maps to 2. A Region value without its own line here maps to 0 and takes each
                // arm's else drawable until both this mapping and the inner whens gain a branch
                // for it.
                Region.SER -> 2
                // PAIS maps to 3, but only five arms (goal, touchdown-nfl, audio_player,
                // goal_lineup, quote_icon) test 3 explicitly; everywhere else PAIS reaches the
                // else branch, which in most arms is the _pais drawable anyway.
                Region.PAIS -> 3
                // A null region gets -1 and any other Region value gets 0; no inner when tests
                // either number, so both always take the else branch. In the five arms that test
                // 3, that branch is a generic drawable, so null and other regions get the generic
                // icon while PAIS gets its own; in the remaining arms they get the same drawable
                // as PAIS.
                null -> -1
                else -> 0
            }
        // Subject-less when: arms are tried top to bottom and the first one whose equals returns
        // true wins. Every key below is distinct, so order does not change the result, but a key
        // added twice would only ever reach its first arm. A key near the end is compared against
        // every earlier one before it matches. An element matching no arm reaches the final else
        // and returns 0.
        return when {
            //Football icons
            element.equals("timeout") -> {
                // Most arms follow this shape: 1 picks the AS drawable, 2 the SER drawable, and
                // else covers PAIS (3), null (-1) and any other region (0). Example:
                // getDrawableId("timeout", null) gives variant -1 and returns
                // live_icon_time_out_pais.
                when (variant) {
                    1 -> R.drawable.live_icon_time_out_as
                    2 -> R.drawable.live_icon_time_out_ser
                    else -> R.drawable.live_icon_time_out_pais
                }
            }
            // For AS, this arm and the yellow-card arm return ic_live_icon_football_* drawables,
            // while SER and the else branch return live_icon_football_*_ser and *_pais.
            element.equals("red-card") -> {
                when (variant) {
                    1 -> R.drawable.ic_live_icon_football_red_card
                    2 -> R.drawable.live_icon_football_red_card_ser
                    else -> R.drawable.live_icon_football_red_card_pais
                }
            }
            // Matches only the exact key "penalty"; "penalty-nfl" is a separate arm further down
            // with its own drawables, since equals compares whole strings rather than prefixes.
            element.equals("penalty") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_football_penalty_as
                    2 -> R.drawable.live_icon_football_penalty_ser
                    else -> R.drawable.live_icon_football_penalty_pais
                }
            }
            element.equals("offside") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_football_offside_as
                    2 -> R.drawable.live_icon_football_offside_ser
                    else -> R.drawable.live_icon_football_offside_pais
                }
            }
            // The key "hit-goalpost" resolves to the live_icon_football_post_* drawables, so the
            // key and the resource names do not share a stem; searching the resources for one will
            // not find the other.
            element.equals("hit-goalpost") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_football_post_as
                    2 -> R.drawable.live_icon_football_post_ser
                    else -> R.drawable.live_icon_football_post_pais
                }
            }
            element.equals("yellow-card") -> {
                when (variant) {
                    1 -> R.drawable.ic_live_icon_football_yellow_card
                    2 -> R.drawable.live_icon_football_yellow_card_ser
                    else -> R.drawable.live_icon_football_yellow_card_pais
                }
            }
            element.equals("var") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_football_var_as
                    2 -> R.drawable.live_icon_football_var_ser
                    else -> R.drawable.live_icon_football_var_pais
                }
            }
            // One of the five arms that treat PAIS separately from null and other regions.
            // Example: Region.PAIS gives 3 and live_icon_football_goal_pais, while a null region
            // gives -1 and live_icon_football_goal_generic.
            element.equals("goal") -> {
                when (variant) {
                    // For AS this arm returns the goal_negative_as drawable; the goal_lineup arm
                    // near the end shares this arm's SER, PAIS and generic drawables but returns
                    // ic_live_icon_football_goal for AS.
                    1 -> R.drawable.live_icon_football_goal_negative_as
                    2 -> R.drawable.live_icon_football_goal_ser
                    3 -> R.drawable.live_icon_football_goal_pais
                    else -> R.drawable.live_icon_football_goal_generic
                }
            }
            element.equals("substitution") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_football_substitution_as
                    2 -> R.drawable.live_icon_football_substitution_ser
                    else -> R.drawable.live_icon_football_substitution_pais
                }
            }
            // "set" and "game" below resolve to tennis set-point and game-point drawables; they
            // match only these bare keys, not "tennis-jjoo".
            element.equals("set") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_tennis_opt_set_point_as
                    2 -> R.drawable.live_icon_tennis_opt_set_point_ser
                    else -> R.drawable.live_icon_tennis_opt_set_point_pais
                }
            }
            element.equals("hawkeye") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_tennis_hawk_eye_as
                    2 -> R.drawable.live_icon_tennis_hawk_eye_ser
                    else -> R.drawable.live_icon_tennis_hawk_eye_pais
                }
            }
            element.equals("game") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_tennis_opt_game_point_as
                    2 -> R.drawable.live_icon_tennis_opt_game_point_ser
                    else -> R.drawable.live_icon_tennis_opt_game_point_pais
                }
            }
            // NFL keys carry a -nfl suffix that must be part of the element string; "punt" alone
            // matches no arm and returns 0.
            element.equals("punt-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_nfl_punt_as
                    2 -> R.drawable.live_icon_nfl_punt_ser
                    else -> R.drawable.live_icon_nfl_punt_pais
                }
            }
            element.equals("extra-point-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_nfl_extra_point_as
                    2 -> R.drawable.live_icon_nfl_extra_point_ser
                    else -> R.drawable.live_icon_nfl_extra_point_pais
                }
            }
            // Like goal, this arm tests 3, so PAIS returns live_icon_nfl_touchdown_pais and null
            // or other regions return live_icon_nfl_touchdown_generic.
            element.equals("touchdown-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_nfl_touchdown_as
                    2 -> R.drawable.live_icon_nfl_touchdown_ser
                    3 -> R.drawable.live_icon_nfl_touchdown_pais
                    else -> R.drawable.live_icon_nfl_touchdown_generic
                }
            }
            // sack-nfl reuses the live_icon_crash_* drawables, the same set accident-cycling
            // returns and the same AS and SER drawables accident-motor returns; replacing one of
            // these resources changes the icon for every such key.
            element.equals("sack-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_crash_as
                    2 -> R.drawable.live_icon_crash_ser
                    else -> R.drawable.live_icon_crash_pais
                }
            }
            element.equals("penalty-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_nfl_penalty_as
                    2 -> R.drawable.live_icon_nfl_penalty_ser
                    else -> R.drawable.live_icon_nfl_penalty_pais
                }
            }
            element.equals("interception-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_nfl_interception_as
                    2 -> R.drawable.live_icon_nfl_interception_ser
                    else -> R.drawable.live_icon_nfl_interception_pais
                }
            }
            element.equals("fumble-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_nfl_interception_as
                    2 -> R.drawable.live_icon_nfl_interception_ser
                    else -> R.drawable.live_icon_nfl_interception_pais
                }
            }
            element.equals("field-goal-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_nfl_field_goald_as
                    2 -> R.drawable.live_icon_nfl_field_goald_ser
                    else -> R.drawable.live_icon_nfl_field_goald_pais
                }
            }
            element.equals("turnover-downs-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_nfl_turnover_downs_as
                    2 -> R.drawable.live_icon_nfl_turnover_downs_ser
                    else -> R.drawable.live_icon_nfl_turnover_downs_pais
                }
            }
            // injury-nfl and the plain injury arm further down return identical live_icon_injury_*
            // drawables.
            element.equals("injury-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_injury_as
                    2 -> R.drawable.live_icon_injury_ser
                    else -> R.drawable.live_icon_injury_pais
                }
            }
            element.equals("star-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_star_as
                    2 -> R.drawable.live_icon_star_ser
                    else -> R.drawable.live_icon_star_pais
                }
            }
            element.equals("review-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_nfl_review_as
                    2 -> R.drawable.live_icon_nfl_review_ser
                    else -> R.drawable.live_icon_nfl_review_pais
                }
            }
            // discussion-nfl shares live_icon_discussion_* with the controversy arm.
            element.equals("discussion-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_discussion_as
                    2 -> R.drawable.live_icon_discussion_ser
                    else -> R.drawable.live_icon_discussion_pais
                }
            }
            element.equals("first-down-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_nfl_first_down_as
                    2 -> R.drawable.live_icon_nfl_first_down_ser
                    else -> R.drawable.live_icon_nfl_first_down_pais
                }
            }
            // The key begins with a digit; it is still compared as a plain string, so it must be
            // passed exactly as 2-pt-conversion-nfl.
            element.equals("2-pt-conversion-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_nfl_2_pt_conversion_as
                    2 -> R.drawable.live_icon_nfl_2_pt_conversion_ser
                    else -> R.drawable.live_icon_nfl_2_pt_conversion_pais
                }
            }
            // time-out-nfl returns the same three drawables as the timeout arm at the top of the
            // chain.
            element.equals("time-out-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_time_out_as
                    2 -> R.drawable.live_icon_time_out_ser
                    else -> R.drawable.live_icon_time_out_pais
                }
            }
            //Cycling icons
            element.equals("chrono-cycling") -> {
                // chrono-cycling and fast-lap both resolve to live_icon_chrono_*.
                when (variant) {
                    1 -> R.drawable.live_icon_chrono_as
                    2 -> R.drawable.live_icon_chrono_ser
                    else -> R.drawable.live_icon_chrono_pais
                }
            }
            element.equals("attack-cycling") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_cycling_attack_as
                    2 -> R.drawable.live_icon_cycling_attack_ser
                    else -> R.drawable.live_icon_cycling_attack_pais
                }
            }
            // Shares live_icon_crash_* with sack-nfl for every variant.
            element.equals("accident-cycling") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_crash_as
                    2 -> R.drawable.live_icon_crash_ser
                    else -> R.drawable.live_icon_crash_pais
                }
            }
            // breakdown-cycling and breakdown-motor both return live_icon_failure_* for every
            // variant.
            element.equals("breakdown-cycling") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_failure_as
                    2 -> R.drawable.live_icon_failure_ser
                    else -> R.drawable.live_icon_failure_pais
                }
            }
            element.equals("fast-lap") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_chrono_as
                    2 -> R.drawable.live_icon_chrono_ser
                    else -> R.drawable.live_icon_chrono_pais
                }
            }
            element.equals("finish-cycling") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_cycling_finish_as
                    2 -> R.drawable.live_icon_cycling_finish_ser
                    else -> R.drawable.live_icon_cycling_finish_pais
                }
            }
            element.equals("start-cycling") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_cycling_start_as
                    2 -> R.drawable.live_icon_cycling_start_ser
                    else -> R.drawable.live_icon_cycling_start_pais
                }
            }
            // quit-cycling resolves to the live_icon_cycling_abandon_* drawables, and
            // mountain-port-cycling below to live_icon_cycling_port_*, so key and resource stems
            // differ.
            element.equals("quit-cycling") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_cycling_abandon_as
                    2 -> R.drawable.live_icon_cycling_abandon_ser
                    else -> R.drawable.live_icon_cycling_abandon_pais
                }
            }
            element.equals("sprint-cycling") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_cycling_sprint_as
                    2 -> R.drawable.live_icon_cycling_sprint_ser
                    else -> R.drawable.live_icon_cycling_sprint_pais
                }
            }
            element.equals("mountain-port-cycling") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_cycling_port_as
                    2 -> R.drawable.live_icon_cycling_port_ser
                    else -> R.drawable.live_icon_cycling_port_pais
                }
            }
            // The red, yellow, checkered, green and black flag keys each map to
            // live_icon_motor_flags_* drawables; checkered-flag uses the *_finish_* names rather
            // than a checkered name.
            element.equals("red-flag") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_motor_flags_red_flag_as
                    2 -> R.drawable.live_icon_motor_flags_red_flag_ser
                    else -> R.drawable.live_icon_motor_flags_red_flag_pais
                }
            }
            element.equals("yellow-flag") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_motor_flags_yellow_flag_as
                    2 -> R.drawable.live_icon_motor_flags_yellow_flag_ser
                    else -> R.drawable.live_icon_motor_flags_yellow_flag_pais
                }
            }
            element.equals("checkered-flag") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_motor_flags_finish_as
                    2 -> R.drawable.live_icon_motor_flags_finish_ser
                    else -> R.drawable.live_icon_motor_flags_finish_pais
                }
            }
            element.equals("green-flag") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_motor_flags_green_flag_as
                    2 -> R.drawable.live_icon_motor_flags_green_flag_ser
                    else -> R.drawable.live_icon_motor_flags_green_flag_pais
                }
            }
            element.equals("black-flag") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_motor_flags_black_flag_as
                    2 -> R.drawable.live_icon_motor_flags_black_flag_ser
                    else -> R.drawable.live_icon_motor_flags_black_flag_pais
                }
            }
            // Several motor keys differ from their resource stems: box uses
            // live_icon_motor_boxes_*, tyres uses live_icon_motor_tires_*, and start-race uses
            // live_icon_motor_start_*.
            element.equals("box") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_motor_boxes_as
                    2 -> R.drawable.live_icon_motor_boxes_ser
                    else -> R.drawable.live_icon_motor_boxes_pais
                }
            }
            element.equals("radio") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_motor_radio_as
                    2 -> R.drawable.live_icon_motor_radio_ser
                    else -> R.drawable.live_icon_motor_radio_pais
                }
            }
            element.equals("overtaking") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_motor_overtaking_as
                    2 -> R.drawable.live_icon_motor_overtaking_ser
                    else -> R.drawable.live_icon_cycling_attack_pais
                }
            }
            // For AS and SER this arm shares the crash drawables with sack-nfl and
            // accident-cycling, but every other variant gets live_icon_crash_motor_pais rather
            // than live_icon_crash_pais.
            element.equals("accident-motor") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_crash_as
                    2 -> R.drawable.live_icon_crash_ser
                    else -> R.drawable.live_icon_crash_motor_pais
                }
            }
            element.equals("breakdown-motor") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_failure_as
                    2 -> R.drawable.live_icon_failure_ser
                    else -> R.drawable.live_icon_failure_pais
                }
            }
            element.equals("safety-car") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_motor_safety_car_as
                    2 -> R.drawable.live_icon_motor_safety_car_ser
                    else -> R.drawable.live_icon_motor_safety_car_pais
                }
            }
            element.equals("start-race") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_motor_start_as
                    2 -> R.drawable.live_icon_motor_start_ser
                    else -> R.drawable.live_icon_motor_start_pais
                }
            }
            element.equals("tyres") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_motor_tires_as
                    2 -> R.drawable.live_icon_motor_tires_ser
                    else -> R.drawable.live_icon_motor_tires_pais
                }
            }
            // controversy is a second key for the live_icon_discussion_* set used by
            // discussion-nfl.
            element.equals("controversy") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_discussion_as
                    2 -> R.drawable.live_icon_discussion_ser
                    else -> R.drawable.live_icon_discussion_pais
                }
            }
            // time-nfl and start-end below resolve to the same live_icon_time_2_* drawables.
            element.equals("time-nfl") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_time_2_as
                    2 -> R.drawable.live_icon_time_2_ser
                    else -> R.drawable.live_icon_time_2_pais
                }
            }
            element.equals("start-end") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_time_2_as
                    2 -> R.drawable.live_icon_time_2_ser
                    else -> R.drawable.live_icon_time_2_pais
                }
            }
            // Only AS gets its own share drawable; SER and every other variant, PAIS included,
            // receive ic_share_generic.
            element.equals("share_icon") -> {
                when (variant) {
                    1 -> R.drawable.ic_share_generic_as
                    2 -> R.drawable.ic_share_generic
                    else -> R.drawable.ic_share_generic
                }
            }
            // highlight and awesome-play resolve to the same live_icon_highlight_* drawables.
            element.equals("highlight") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_highlight_as
                    2 -> R.drawable.live_icon_highlight_ser
                    else -> R.drawable.live_icon_highlight_pais
                }
            }
            // Same drawables as injury-nfl; both keys are kept as separate exact matches.
            element.equals("injury") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_injury_as
                    2 -> R.drawable.live_icon_injury_ser
                    else -> R.drawable.live_icon_injury_pais
                }
            }
            element.equals("awesome-play") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_highlight_as
                    2 -> R.drawable.live_icon_highlight_ser
                    else -> R.drawable.live_icon_highlight_pais
                }
            }
            // Four-way arm: AS, SER and PAIS each have their own audio-player drawable, and null
            // or other regions get ic_audio_player_generic.
            element.equals("audio_player") -> {
                when (variant) {
                    1 -> R.drawable.ic_audio_player_as
                    2 -> R.drawable.ic_audio_player_ser
                    3 -> R.drawable.ic_audio_player_pais
                    else -> R.drawable.ic_audio_player_generic
                }
            }
            // Unlike audio_player, this arm does not test 3, so PAIS falls into else and gets
            // ic_player_generic, the same as a null region.
            element.equals("player_foreground") -> {
                when (variant) {
                    1 -> R.drawable.ic_player_as
                    2 -> R.drawable.ic_player_ser
                    else -> R.drawable.ic_player_generic
                }
            }
            // Each -jjoo arm from here to archery-jjoo returns one shared drawable for both AS and
            // SER and a _pais drawable for PAIS, null and other regions. Example: swimming-jjoo
            // with Region.SER returns ic_natacion; with Region.PAIS it returns ic_natacion_pais.
            element.equals("marathon-swimming-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_natacion_aguas_abiertas
                    2 -> R.drawable.ic_natacion_aguas_abiertas
                    else -> R.drawable.ic_natacion_aguas_abiertas_pais
                }
            }
            element.equals("rugby-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_rugby
                    2 -> R.drawable.ic_rugby
                    else -> R.drawable.ic_rugby_pais
                }
            }
            element.equals("volleyball-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_voleibol
                    2 -> R.drawable.ic_voleibol
                    else -> R.drawable.ic_voleibol_pais
                }
            }
            element.equals("waterpolo-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_waterpolo
                    2 -> R.drawable.ic_waterpolo
                    else -> R.drawable.ic_waterpolo_pais
                }
            }
            element.equals("surfing-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_surf
                    2 -> R.drawable.ic_surf
                    else -> R.drawable.ic_surf_pais
                }
            }
            element.equals("wrestling-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_lucha
                    2 -> R.drawable.ic_lucha
                    else -> R.drawable.ic_lucha_pais
                }
            }
            element.equals("weightlifting-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_halterofilia
                    2 -> R.drawable.ic_halterofilia
                    else -> R.drawable.ic_halterofilia_pais
                }
            }
            element.equals("triathlon-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_triatlon
                    2 -> R.drawable.ic_triatlon
                    else -> R.drawable.ic_triatlon_pais
                }
            }
            // triple sits among the -jjoo arms but follows the three-drawable pattern, returning
            // live_icon_basketball_3_pts_*; its position has no effect because keys are distinct.
            element.equals("triple") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_basketball_3_pts_as
                    2 -> R.drawable.live_icon_basketball_3_pts_ser
                    else -> R.drawable.live_icon_basketball_3_pts_pais
                }
            }
            element.equals("tennis-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_tenis
                    2 -> R.drawable.ic_tenis
                    else -> R.drawable.ic_tenis_pais
                }
            }
            element.equals("trampoline-gymnastics-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_gimnasia_trampolin
                    2 -> R.drawable.ic_gimnasia_trampolin
                    else -> R.drawable.ic_gimnasia_trampolin_pais
                }
            }
            // table-tennis-jjoo and tennis-jjoo are separate exact keys; neither matches the
            // other, since equals compares whole strings.
            element.equals("table-tennis-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_tenis_mesa
                    2 -> R.drawable.ic_tenis_mesa
                    else -> R.drawable.ic_tenis_mesa_pais
                }
            }
            element.equals("taekwondo-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_taekwondo
                    2 -> R.drawable.ic_taekwondo
                    else -> R.drawable.ic_taekwondo_pais
                }
            }
            element.equals("artistic-swimming-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_natacion_artistica
                    2 -> R.drawable.ic_natacion_artistica
                    else -> R.drawable.ic_natacion_artistica_pais
                }
            }
            element.equals("sport-climbing-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_escalada_deportiva
                    2 -> R.drawable.ic_escalada_deportiva
                    else -> R.drawable.ic_escalada_deportiva_pais
                }
            }
            // swimming-jjoo is distinct from marathon-swimming-jjoo and artistic-swimming-jjoo;
            // each resolves to its own ic_natacion* pair.
            element.equals("swimming-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_natacion
                    2 -> R.drawable.ic_natacion
                    else -> R.drawable.ic_natacion_pais
                }
            }
            element.equals("sailing-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_vela
                    2 -> R.drawable.ic_vela
                    else -> R.drawable.ic_vela_pais
                }
            }
            element.equals("skateboarding-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_skateboarding
                    2 -> R.drawable.ic_skateboarding
                    else -> R.drawable.ic_skateboarding_pais
                }
            }
            element.equals("shooting-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_tiro
                    2 -> R.drawable.ic_tiro
                    else -> R.drawable.ic_tiro_pais
                }
            }
            element.equals("rowing-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_remo
                    2 -> R.drawable.ic_remo
                    else -> R.drawable.ic_remo_pais
                }
            }
            element.equals("rhythmic-gymnastics-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_gimnasia_ritmica
                    2 -> R.drawable.ic_gimnasia_ritmica
                    else -> R.drawable.ic_gimnasia_ritmica_pais
                }
            }
            element.equals("modern-pentathlon-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_pentatlon_moderno
                    2 -> R.drawable.ic_pentatlon_moderno
                    else -> R.drawable.ic_pentatlon_moderno_pais
                }
            }
            element.equals("judo-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_judo
                    2 -> R.drawable.ic_judo
                    else -> R.drawable.ic_judo_pais
                }
            }
            element.equals("handball-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_balonmano
                    2 -> R.drawable.ic_balonmano
                    else -> R.drawable.ic_balonmano_pais
                }
            }
            element.equals("hockey-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_hockey
                    2 -> R.drawable.ic_hockey
                    else -> R.drawable.ic_hockey_pais
                }
            }
            element.equals("golf-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_golf
                    2 -> R.drawable.ic_golf
                    else -> R.drawable.ic_golf_pais
                }
            }
            element.equals("football-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_futbol
                    2 -> R.drawable.ic_futbol
                    else -> R.drawable.ic_futbol_pais
                }
            }
            element.equals("fencing-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_esgrima
                    2 -> R.drawable.ic_esgrima
                    else -> R.drawable.ic_esgrima_pais
                }
            }
            // beach-volleyball-jjoo is a separate key from volleyball-jjoo and maps to
            // ic_voleibol_playa rather than ic_voleibol.
            element.equals("beach-volleyball-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_voleibol_playa
                    2 -> R.drawable.ic_voleibol_playa
                    else -> R.drawable.ic_voleibol_playa_pais
                }
            }
            element.equals("equestrian-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_hipica_concurso
                    2 -> R.drawable.ic_hipica_concurso
                    else -> R.drawable.ic_hipica_concurso_pais
                }
            }
            element.equals("canoe-slalom-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_piraguismo_eslalom
                    2 -> R.drawable.ic_piraguismo_eslalom
                    else -> R.drawable.ic_piraguismo_eslalom_pais
                }
            }
            element.equals("canoe-sprint-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_piraguismo_esprint
                    2 -> R.drawable.ic_piraguismo_esprint
                    else -> R.drawable.ic_piraguismo_esprint_pais
                }
            }
            // The cycling-*-jjoo keys are separate from the *-cycling keys above; they return one
            // ic_ciclismo_* drawable shared by AS and SER instead of per-region live icons.
            element.equals("cycling-mountainbike-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_ciclismo_monta_a
                    2 -> R.drawable.ic_ciclismo_monta_a
                    else -> R.drawable.ic_ciclismo_monta_a_pais
                }
            }
            element.equals("cycling-bmx-racing-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_ciclismo_bmx_racing
                    2 -> R.drawable.ic_ciclismo_bmx_racing
                    else -> R.drawable.ic_ciclismo_bmx_racing_pais
                }
            }
            element.equals("artistic-gymnastics-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_gimnasia_artistica
                    2 -> R.drawable.ic_gimnasia_artistica
                    else -> R.drawable.ic_gimnasia_artistica_pais
                }
            }
            element.equals("athletics-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_atletismo
                    2 -> R.drawable.ic_atletismo
                    else -> R.drawable.ic_atletismo_pais
                }
            }
            element.equals("cycling-road-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_ciclismo_ruta
                    2 -> R.drawable.ic_ciclismo_ruta
                    else -> R.drawable.ic_ciclismo_ruta_pais
                }
            }
            element.equals("cycling-bmx-freestyle-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_ciclismo_bmx_freestyle
                    2 -> R.drawable.ic_ciclismo_bmx_freestyle
                    else -> R.drawable.ic_ciclismo_bmx_freestyle_pais
                }
            }
            element.equals("cycling-track-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_ciclismo_pista
                    2 -> R.drawable.ic_ciclismo_pista
                    else -> R.drawable.ic_ciclismo_pista_pais
                }
            }
            element.equals("boxing-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_boxeo
                    2 -> R.drawable.ic_boxeo
                    else -> R.drawable.ic_boxeo_pais
                }
            }
            element.equals("diving-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_saltos
                    2 -> R.drawable.ic_saltos
                    else -> R.drawable.ic_saltos_pais
                }
            }
            element.equals("badminton-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_badminton
                    2 -> R.drawable.ic_badminton
                    else -> R.drawable.ic_badminton_pais
                }
            }
            element.equals("baseball-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_beisbol
                    2 -> R.drawable.ic_beisbol
                    else -> R.drawable.ic_beisbol_pais
                }
            }
            element.equals("karate-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_karate_kata
                    2 -> R.drawable.ic_karate_kata
                    else -> R.drawable.ic_karate_kata_pais
                }
            }
            // basketball-3x3-jjoo and basketball-jjoo are matched independently, so the 3x3 key
            // returns ic_baloncesto_3_x_3 and never the plain basketball drawable.
            element.equals("basketball-3x3-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_baloncesto_3_x_3
                    2 -> R.drawable.ic_baloncesto_3_x_3
                    else -> R.drawable.ic_baloncesto_3_x_3_pais
                }
            }
            element.equals("basketball-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_baloncesto
                    2 -> R.drawable.ic_baloncesto
                    else -> R.drawable.ic_baloncesto_pais
                }
            }
            element.equals("archery-jjoo") -> {
                when (variant) {
                    1 -> R.drawable.ic_tiro_con_arco
                    2 -> R.drawable.ic_tiro_con_arco
                    else -> R.drawable.ic_tiro_con_arco_pais
                }
            }
            // fifth-foul and sixth-foul return the basketball foul-count drawables
            // live_icon_basketball_fouls_5_* and live_icon_basketball_fouls_6_*.
            element.equals("fifth-foul") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_basketball_fouls_5_as
                    2 -> R.drawable.live_icon_basketball_fouls_5_ser
                    else -> R.drawable.live_icon_basketball_fouls_5_pais
                }
            }
            element.equals("sixth-foul") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_basketball_fouls_6_as
                    2 -> R.drawable.live_icon_basketball_fouls_6_ser
                    else -> R.drawable.live_icon_basketball_fouls_6_pais
                }
            }
            // Like share_icon and player_foreground, this arm returns the generic drawable for
            // PAIS as well as for null and other regions.
            element.equals("pinned_icon") -> {
                when (variant) {
                    1 -> R.drawable.ic_pinned_as
                    2 -> R.drawable.ic_pinned_ser
                    else -> R.drawable.ic_pinned_generic
                }
            }
            // goal_lineup differs from goal only for AS, where it returns
            // ic_live_icon_football_goal; its other three branches match the goal arm.
            element.equals("goal_lineup") -> {
                when (variant) {
                    1 -> R.drawable.ic_live_icon_football_goal
                    2 -> R.drawable.live_icon_football_goal_ser
                    3 -> R.drawable.live_icon_football_goal_pais
                    else -> R.drawable.live_icon_football_goal_generic
                }
            }
            // Last arm in the chain and one of the five that test 3: PAIS returns
            // live_icon_quote_pais, while null or other regions return ic_quote_generic. Any
            // element still unmatched after this arm returns 0.
            element.equals("quote_icon") -> {
                when (variant) {
                    1 -> R.drawable.live_icon_quote_as
                    2 -> R.drawable.live_icon_quote_ser
                    3 -> R.drawable.live_icon_quote_pais
                    else -> R.drawable.ic_quote_generic
                }
            }
            else -> 0
        }
    }
}
