package motor

/** How a championship's calendar is laid out: one list, or a European one with several carousels. */
enum class CalendarType {
    NORMAL,
    EUROPEAN
}
