/*
 * Carries a date range and a flag telling whether the close succeeded; all three values are set
 * once in the constructor and the Date references are kept as passed.
 */
package com.caldavik.upack.domain.events.calendar;

import java.util.Date;

public class CalendarCloseEvent {

	private final Date dateFrom;
	private final Date dateTo;
	private final boolean isCloseOk;

	public CalendarCloseEvent(Date dateFrom, Date dateTo, boolean isCloseOk) {
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.isCloseOk = isCloseOk;
	}

	public Date getDateFrom() {
		return dateFrom;
	}

	public Date getDateTo() {
		return dateTo;
	}

	public boolean isCloseOk() {
		return isCloseOk;
	}
}
