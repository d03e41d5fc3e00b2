package motor

/** The motor calendar models stand under their `BO` names; the calendar source names them `Bo`. */
typealias CalendarMatchesMotorBo = MotorCalendarBO
typealias GeneralCalendarMotorBo = GeneralCalendarMotorBO
typealias MotorCalendarBo = MotorCalendarBO
typealias LocationMotorBo = LocationMotorBO
typealias CountryMotorBo = CountryMotorBO
typealias ResultMotorBo = ResultMotorBO
/** The calendar content source's names: the general motor calendar and the next GP's on-live info. */
typealias MotorGeneralCalendarBo = GeneralCalendarMotorBO
typealias UserInfo = OnliveInfoMotorBO
