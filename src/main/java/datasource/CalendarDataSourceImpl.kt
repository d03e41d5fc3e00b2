package datasource

/** The calendar's results-backend source under the name the championship calendar builds it by. */
typealias CalendarDataSourceImpl = app.mapping.CalendarDataSource
