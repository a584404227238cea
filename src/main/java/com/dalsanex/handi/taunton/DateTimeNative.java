/*
 * Fills a caller's int array with the current local date and time, all taken from one Calendar
 * snapshot. The order is year, one-based month, day, hour of day, minute, second and millisecond.
 * A shorter array gets only that prefix, an empty array is left as it is, and slots past the
 * seventh are not touched.
 */
package com.dalsanex.handi.taunton;

import java.util.Calendar;

class DateTimeNative
{
	public static void GetDateNative(int[] arr) {
		int l=arr.length;
		if(l>0){
			Calendar c=Calendar.getInstance();
			
			arr[0]=c.get(Calendar.YEAR);
			if(l>1){
				arr[1]=c.get(Calendar.MONTH)+1;
				if(l>2){
					arr[2]=c.get(Calendar.DATE);
					if(l>3){
						arr[3]=c.get(Calendar.HOUR_OF_DAY);
						if(l>4){
							arr[4]=c.get(Calendar.MINUTE);
							if(l>5){
								arr[5]=c.get(Calendar.SECOND);
								if(l>6){
									arr[6]=c.get(Calendar.MILLISECOND);
								}
							}
						}
					}
				}
			}
		}
	}
}
