package app.schedule

/**
 * Answer to deleting a schedule or a holiday. Callers only wait for it to arrive; no field is read.
 */
class ScheduleDeleteResponse
