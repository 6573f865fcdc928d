package com.caldavik.upack.data.repos;

import com.caldavik.upack.data.Repository;

/**
 * interface for repository to {@link CalendarEvent}.
 * <p>extend basic repository interface.</p>
 * <ap>
 * {@link #getCalendarForPackList(String)}
 * {@link #getEventForPackList(String)}
 * {@link #deleteEventForPackList(String)}
 * </ap>
 */
public interface CalendarEventRepository<CalendarEvent> extends Repository<CalendarEvent> {

    /**
     * Get {int} Calendar for specified pack list.
     *
     * @param packListUUID {@link CalendarEvent.class} uuid
     * @return calendar id of event.
     */
    int getCalendarForPackList(String packListUUID);

    /**
     * Get {int} event for specified pack list.
     *
     * @param packListUUID {@link CalendarEvent.class} uuid
     * @return event id of event.
     */
    int getEventForPackList(String packListUUID);

    /**
     * Delete {int} event for specified pack list.
     *
     * @param packListUUID {@link CalendarEvent.class} uuid
     */
    void deleteEventForPackList(String packListUUID);
}
