package es.braratra.sdosproject.constants;

/**
 * The kind of row a news list shows. The row adapters and holders switch on the ordinal (see
 * news.cover.CoverRowAdapter), so the order below is the order of their cases; a constant that
 * no item is built with only holds its holder's place.
 */
public enum NewsViewTypeEnum {
    NULL,                                   // 0 plain row
    AD,                                     // 1 banner slot
    AD_CAROUSEL,                            // 2 ad inside a carousel
    FIRST_LEVEL_IMAGE_NEWS,                 // 3-6, 10-13, 21, 22: news rows
    FIRST_LEVEL_VIDEO_NEWS,
    SECOND_LEVEL_IMAGE_NEWS,
    SECOND_LEVEL_VIDEO_NEWS,
    FIRST_LEVEL_OPINION_NEWS,               // 7-9: opinion rows
    SECOND_LEVEL_OPINION_NEWS,
    SECOND_LEVEL_OPINION_NEWS_FRONTPAGE,
    RELATED_NEWS,                           // 10
    GALLERIES,
    THIRD_LEVEL_IMAGE_NEWS,
    THIRD_LEVEL_VIDEO_NEWS,
    CLASIFICATION,                          // 14 classification widget
    HAT_BAND,                               // 15 title band
    CLASIFICATION_CAPTION,                  // 16
    HAT_BAND_UNTITLED,                      // 17-19 title bands
    LIGHT_HAT_BAND,
    CLASIFICATION_GROUP_HEADER,
    FIRST_LEVEL_OPINION_NEWS_DETAIL,        // 20 (detail only)
    ASTV_NEWS,                              // 21, 22: news rows with their section's name
    NEWS_REPORTS,
    SUMMARY_BROADCAST_BASKET,               // 23 summary
    NEWS_COMMENTS,                          // 24
    SUMMARY,                                // 25
    GALLERY,                                // 26
    TYPE_AUTHOR,                            // 27 (detail only)
    RELATED_NEWS_SEE_MORE,                  // 28
    INFO_PREVIOUS_LINEUP,                   // 29
    LIVE_TEAM_BASKET_STATS,                 // 30
    INFO_PREVIOUS,                          // 31
    TENNIS_TEAM_STATS_HEADER,               // 32, 33: match headers
    LIVE_TEAM_STATS_HEADER,
    MINI_HEADER_TEAM,                       // 34
    INFO_PREVIOUS_LINEUP_PLAYER,            // 35
    INFO_PREVIOUS_TEAM_HEADER,              // 36 match header
    INFO_PREVIOUS_HATBAND,                  // 37, 38 title bands
    INFO_PREVIOUS_HATBAND_WHITE,
    INFO_INCOMERS,                          // 39 comparison bar
    TEAM_STATS,                             // 40, 41
    TEAM_STATS_BASKET,
    EMPTY_ITEM,                             // 42 space
    EMPTY_TITLE_ITEM,                       // 43
    EMPTY_GRAY_ITEM,                        // 44 space
    CLASIFICATION_TABLE,                    // 45
    MOTOR_RACE_COMPONENT,                   // 46
    MOTOR_CLASIFICATION_COMPONENT,          // 47
    MATCH_TEAMS,                            // 48
    TEAM_SCORE,                             // 49
    BROADCAST,                              // 50, 51
    BROADCAST_MOTOR,
    RESULT_HEADER_DAY,                      // 52
    LINE_UP_TITLE,                          // 53
    TEAM_BAR,                               // 54
    SPADES_ITEM,                            // 55
    SPADE_SINGLE,                           // 56
    TEAMS,                                  // 57
    TABOOLA_NEWS,                           // 58
    LEADERS_ITEM,                           // 59
    LINE_UP_EMBLEM,                         // 60
    LINE_UP,                                // 61
    LINE_UP_AVERAGE,                        // 62
    FEATURED_GALLERY,                       // 63
    HAT_BAND_LIVE,                          // 64
    SUMMARY_MOTOR_CIRCUIT_CONTAINER,        // 65
    SUMMARY_MOTOR_CIRCUIT_SCHEDULE,         // 66
    SUMMARY_MOTOR_CIRCUIT_INFO,             // 67, 68
    SUMMARY_MOTOR_CIRCUIT_INFO_MULTILINE,
    SUMMARY_MOTOR_CIRCUIT_SCHEDULE_ROW,     // 69
    SUMMARY_MOTOR_CIRCUIT_MAP,              // 70
    LEGEND_MOTOR,                           // 71
    BROADCAST_TENNIS,                       // 72
    RESULT_SEE_CALENDAR_OR_CLASIFICATION,   // 73
    RESULT_MOTOR_PILOT_CLASIFICATION,       // 74
    RESULT_FOOTBALL_NEXT,                   // 75-81: match results (not started, live, ended)
    RESULT_FOOTBALL_CURRENT,
    RESULT_FOOTBALL_FINISHED,
    RESULT_FOOTBALL_DELAYED,
    RESULT_BASKET_NEXT,
    RESULT_BASKET_CURRENT,
    RESULT_BASKET_FINISHED,
    RESULT_TENNIS,                          // 82
    RESULT_MOTOR_RACE_NEXT,                 // 83-85
    RESULT_MOTOR_RACE_CURRENT,
    RESULT_MOTOR_RACE_FINISHED,
    RESULT_MOTOR_CLASIFICATION_NEXT,        // 86-88
    RESULT_MOTOR_CLASIFICATION_CURRENT,
    RESULT_MOTOR_CLASIFICATION_FINISHED,
    RESULT_MOTOR_PILOT,                     // 89
    RESULT_MOTOR_LEGEND,                    // 90
    RESULT_COMPETITION,                     // 91
    SCOREBOARD,                             // 92, 93
    SCOREBOARD_VIDEO,
    VIDEO_CAROUSEL                          // 94 video carousel
}
