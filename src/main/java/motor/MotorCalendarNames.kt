package motor

/** The motor calendar models stand under their `BO` names; the calendar source names them `Bo`. */
typealias CalendarMatchesMotorBo = MotorCalendarBO
typealias GeneralCalendarMotorBo = GeneralCalendarMotorBO
typealias MotorCalendarBo = MotorCalendarBO
typealias LocationMotorBo = LocationMotorBO
typealias CountryMotorBo = CountryMotorBO
typealias ResultMotorBo = ResultMotorBO
