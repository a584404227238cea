/*
 * Date holder whose getters return fixed values: month and day are 1 and every other field is 0.
 * getJavaDate turns those fields into a java.util.Date.
 */
package com.dalsanex.handi.taunton;

import java.util.Date;
import java.util.GregorianCalendar;

class DateObjectNative
{
	
	public int GetYear(){
		return 0;
	}
	
	public int GetMonth(){
		return 1;
	}
	
	public int GetDay(){
		return 1;
	}
	
	public int GetHours(){
		return 0;
	}
	
	public int GetMinutes(){
		return 0;
	}
	
	public int GetSeconds(){
		return 0;
	}
	
	public int GetMilliseconds(){
		return 0;
	}
	
	public int GetDateInSeconds(){
		return 0;
	}
	
	public int GetTimeInSeconds(){
		return 0;
	}
	
	public int GetTotalSeconds(){
		return 0;
	}
	
	public int GetUnixTimestamp(){
		return 0;
	}
	
	public Date getJavaDate(){
		// GetMonth is one-based but GregorianCalendar months are zero-based, so one is subtracted;
		// milliseconds are not passed on.
		return new GregorianCalendar(GetYear(),GetMonth()-1,GetDay(),GetHours(),GetMinutes(),GetSeconds()).getTime();
	}
}
