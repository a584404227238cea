package com.dalsanex.handi.taunton;

class bb_datetime {

	/**
	 * Indexed by month - 1, so each table holds 12 entries.
	 */
	static int g_daysInMonth365[];
	static int g_daysInMonth366[];
	/**
	 * Cumulative days before each month, read at indexes 0 to 12, so each table holds 13 entries.
	 */
	static int g_daysToMonth365[];
	static int g_daysToMonth366[];

	//Doomsday algorithm to get day of the week
	static int g_MONTH_NORMAL[];
	/**
	 * Indexed by month - 1.
	 */
	static int g_MONTH_LEAP[];
	/**
	 * Indexed by the two-digit year / 4.
	 */
	static int g_LEAP_YEARS[];

	static String g_MONTH_STRING_SHORT[];
	static String g_MONTH_STRING[];
	static String g_DAY_STRING[];

	
	//Returns the current system date.
	//Returns int array with items being Year, Month, Day, Hour, Minute, Second and Millisecond respectively.
	public static int[] g_GetDate(){
		
		// Layout: year, month, day, hour, minute, second, millisecond.
		int[] date = new int[7];
		DateTimeNative.GetDateNative(date);
		
		return date;
	}
	
	//Same as g_GetDate except you pass in a container to write to.
	public static int[] g_GetDate2(int[] date){

		DateTimeNative.GetDateNative(date);

		return date;
	}
	
	//Turns a shortened year into a year of the current millennium e.g. 89 into 2089, 0 into 2000
	public static int g_ConvertYYToYYYY(int yearToConvert){
		
		// Keeps the current millennium. In 2024, floor(2024 / 1000) * 1000 = 2000, so 89 becomes
		// 2089.
		return (int)(Math.floor(g_GetDate()[0] / (float)1000)) * 1000 + bb_math.g_Clamp(yearToConvert, 0, 99);
	}
	
	public static boolean g_IsLeapYear(int year){
	
		// Divisible by 4, except centuries that are not divisible by 400: 1900 is not a leap year,
		// 2000 is.
		if(year % 4 == 0 && year % 100 != 0 || year % 400 == 0){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns 1 or 0 instead of a boolean, e.g. for adding to a day count.
	 */
	public static int g_IsLeapYear2(int[] date){
	
		if(g_IsLeapYear(date[0])){
			return 1;
		}
		
		return 0;
	}
	

	
	public static int g_GetSecondsFromDate(int years, int months, int days){
		
		int monthNumber = months;
		
		//Range out of bounds check
		if(years < 1 || years > 9999 || months < 1 || months > 12){
			return -1;
		}
		
		//Check whether the day and month fit within a month e.g. checking to see if 32=March is in the year given
		int[] daysToMonth = bb_std_lang.emptyIntArray;
		if(g_IsLeapYear(years)){
			daysToMonth = g_daysToMonth366;
		} else {
			daysToMonth = g_daysToMonth365;
		}
		
		// Month length is the difference between neighbouring entries of the table, so
		// daysToMonth[k] must hold the days before month k+1. The table needs 13 entries, because
		// index 12 is read for December.
		if(days < 1 || days > daysToMonth[monthNumber] - daysToMonth[monthNumber - 1]){
			return -1;
		}
		
		//Get the number of days up to year
		int y = years - 1;
		// Days before 1 January of the given year in the Gregorian calendar, counted from year 1.
		// For example, years=2 gives y=1 and n=365.
		int n = y * 365 + (y / 4) - (y / 100) + (y / 400);
		n += daysToMonth[monthNumber - 1] + days - 1;
		return n * 86400;
	}
	
	public static int g_GetSecondsFromDate2(int[] date){
		
		return g_GetSecondsFromDate(date[0], date[1], date[2]);
	}
	
	public static int g_GetSecondsFromTime2(int[] date){

		return g_GetSecondsFromTime(date[3], date[4], date[5]);
	}
	
	//Seconds since January 1st 1970
	public static int g_DateToUnixTimestamp(int year, int month, int day, int hour, int minute, int second){
		
		// Each term can exceed the int range and wrap, but Java int arithmetic wraps modulo 2^32,
		// so the difference is still exact whenever the true number of seconds since 1970 fits in
		// an int. Milliseconds are not counted.
		return g_GetSecondsFromDate(year, month, day) + g_GetSecondsFromTime(hour, minute, second) - g_GetSecondsFromDate(1970, 1, 1);
	}
	
	public static int[] g_FullDateArray(int[] date, boolean outputNewArray){
		
		// A shorter array is grown to 7 entries; the new entries are 0, and any hour, minute or
		// second it holds is kept. An array of 7 or more is returned as is unless outputNewArray
		// asks for a slice.
		if(bb_std_lang.length(date) < 7){
			date = (int[]) bb_std_lang.resize(date, 7, int.class);
			
		} else if(outputNewArray){
			
			date = (int[]) bb_std_lang.sliceArray(date, 0);
		}
		
		return date;
	}
	
	//This is to convert from any given string date to the date-time in seconds since 1970
	public static int g_DateToUnixTimestamp2(String dateStringInput, String dateFormatInput){
		
		int[] dateArray = bb_parsedate.g_ParseDate3(dateStringInput, dateFormatInput);
		
		return g_DateToUnixTimestamp3(dateArray);
	}

	//This is to convert a 3, 4, 6 or 7 integers to the date-time in seconds since 1970
	public static int g_DateToUnixTimestamp3(int[] dateArrayInput){
	
		// Milliseconds (index 6) are not used in the result.
		dateArrayInput = g_FullDateArray(dateArrayInput, false);
		
		return g_DateToUnixTimestamp(dateArrayInput[0], dateArrayInput[1], dateArrayInput[2], dateArrayInput[3], dateArrayInput[4], dateArrayInput[5]);
	}
	
	
	/**
	 * monthNumber must be 1 to 12; it indexes the tables at monthNumber - 1.
	 */
	public static int g_GetNumOfDaysInAMonth(int monthNumber, int yearNumber){
	
		if(g_IsLeapYear(yearNumber)){
			return g_daysInMonth366[monthNumber - 1];
		} 

	 	return g_daysInMonth365[monthNumber - 1];
	}

	public static int g_GetNumOfDaysInAMonth2(int[] date){
	
		return g_GetNumOfDaysInAMonth(date[1], date[0]);
	}
	
	//Count the number of days in a year up until specified month index e.g. returns 61 for 1st March in a leap year.
	public static int g_CountDays(int yearNumber, int monthNumber, int dayNumber){
		
		// Returns the 1-based day of the year. For Feb 10 this is 41, which DDDD pads to "041".
		for(int month = 1; month < monthNumber; month += 1){
			dayNumber += g_GetNumOfDaysInAMonth(month, yearNumber);
		}
		
		return dayNumber;
	}
	
	public static int g_CountDays2(int[] date){

		return g_CountDays(date[0], date[1], date[2]);
	}
	
	public static String g_MonthToString(int month, int maxChars){
		
		if(month < 1 || month > 12 || maxChars < 0){
			return "";
		}
		
		// maxChars 3 uses the short names and 0 the full name. Any other positive value cuts the
		// full name to that many characters. A negative value or an out-of-range month gives "".
		if(maxChars == 3){
			return g_MONTH_STRING_SHORT[month - 1];
		} else if(maxChars == 0){
			return g_MONTH_STRING[month - 1];
		}
		
		return bb_std_lang.slice(g_MONTH_STRING[month - 1], 0, maxChars);
	}
		
	//Passes the month component of the date as the month and returns the month as a string.
	public static String g_MonthToString2(int[] date, int numChars){

		return g_MonthToString(date[1], numChars);
	}	
	
	//Doomsday algorithm to get day of the week
	//Returns a number from 0 to 6, 0 = Monday, 6 = Sunday
	public static int g_GetDayOfTheWeek(int day, int month, int year){
		
		// Calendars repeat every 400 years, so any year becomes an offset of 0 to 399 from 2000.
		// The year table holds one century, indexed by the offset within it / 4; each later
		// century adds 5 to the code.
		year = ((year - 2000) % 400 + 400) % 400;
		
		boolean isLeapYear = g_IsLeapYear(year);
		
		//Components of the Doomsday algorithm
		int dayCode = day % 7;
		int monthCode = 0;
		if(isLeapYear){
			monthCode = g_MONTH_LEAP[month - 1];
		} else {
			monthCode = g_MONTH_NORMAL[month - 1];
		}
		int yearCode = 0;
		if(isLeapYear){
			yearCode = g_LEAP_YEARS[ (year / 4) % 25 ] + 5 * (year / 100);
		} else {

			// Walks back to the previous year divisible by 4, adding one weekday per year. For
			// 2023, the offset is 23: comparisonYear reaches 20, extra is 3, and the code is
			// g_LEAP_YEARS[5] + 3.
			int extra = 1;
			int comparisonYear = year - 1;
			while(comparisonYear % 4 != 0){
				extra += 1;
				comparisonYear -= 1;
			}
			
			yearCode = g_LEAP_YEARS[ (comparisonYear / 4) % 25 ] + 5 * (comparisonYear / 100);
			yearCode += extra;
			// 7 is taken off until the code is back within 0 to 6.
			while(yearCode > 6){
				yearCode -= 7;
			}
		}
		
		int weekDay = (dayCode + monthCode + yearCode) % 7;
		// The raw sum counts from Sunday as 0. Shifting it by one and wrapping -1 to 6 gives 0 =
		// Monday.
		weekDay -= 1;
		if(weekDay == -1){
			weekDay = 6;
		}
		
		return weekDay;
	}
	
	public static int g_GetDayOfTheWeek2(int[] date){
		
		return g_GetDayOfTheWeek(date[2], date[1], date[0]);
	}
	
	public static String g_DayOfWeekToString(int dayNumber, int maxChars){
		
		if(dayNumber < 0 || dayNumber > 6){
			return "";
		}
		
		// A maxChars of 0 or less returns the full name.
		if(maxChars > 0){
			return bb_std_lang.slice(g_DAY_STRING[dayNumber], 0, maxChars);
		}

		return g_DAY_STRING[dayNumber];
	}
	
	public static String g_DayOfWeekToString2(int[] date, int numChars){

		return g_DayOfWeekToString(g_GetDayOfTheWeek2(date), numChars);
	}
	
	public static String g_DayToString(int year, int month, int day, int maxChars){
		
		return g_DayOfWeekToString(g_GetDayOfTheWeek(day, month, year), maxChars);
	}
	
	public static String g_DayToString2(int[] date, int maxChars){
		
		return g_DayToString(date[0], date[1], date[2], maxChars);
	}
	
	public static int[] g_ClearDate(int[] date, boolean useEpochYear){
		
		// Writes indexes 0 to 6 in place, so the array must hold at least 7 entries.
		if(!useEpochYear){
			date[0] = 0;
			date[1] = 1;
			date[2] = 1;
			date[3] = 0;
			date[4] = 0;
			date[5] = 0;
			date[6] = 0;
			
		} else {
			date[0] = 1970;
			date[1] = 1;
			date[2] = 1;
			date[3] = 0;
			date[4] = 0;
			date[5] = 0;
			date[6] = 0;
		}
		
		return date;
	}

	//The string is not modified, this function just returns whether the char at element is escaped
	public static int g_IsEscaped(String dateFormatInput, int escapedCharIndex){
		
		if( dateFormatInput.length() == 0 ||
			escapedCharIndex < 0 ||
			escapedCharIndex >= dateFormatInput.length() ||
			dateFormatInput.charAt(escapedCharIndex) != '\\' ){

			return 0;
		}
		

		int numEscaped = 0;
		int checkingTheLeft = escapedCharIndex;
		
		// Counts the run of backslashes ending at escapedCharIndex. An odd run means the character
		// after it is escaped, e.g. "\\A" escapes A, while "\\\\A" leaves A to be read as an
		// element.
		while(checkingTheLeft  >= 0){
			if(dateFormatInput.charAt(checkingTheLeft) == '\\'){
				numEscaped += 1;
				checkingTheLeft -= 1;
			} else {
				break;
			}
		}
		
		if(numEscaped % 2 == 1){
			return 1;
		}
		
		return 0;
	}
	
	//Pads the string with leading zeros up to a certain number of characters e.g. 9 becomes 09
	public static String g_AddLeadingZeros(String stringToModify, int numExpectedChars){
		
		if(stringToModify.length() >= numExpectedChars){
			return stringToModify;
		}
		
		// The loop brings the length to exactly numExpectedChars, e.g. "9" with 3 becomes "009".
		// Longer strings are returned untouched.
		for(int charsNeeded = stringToModify.length(); charsNeeded < numExpectedChars; charsNeeded += 1){
			stringToModify = "0" + stringToModify;
		}
		
		return bb_std_lang.slice(stringToModify, -numExpectedChars);
	}
	
	public static String g_AddDateOrdinal(String number){
		
		// Only the last two characters count, so "121" becomes "21st". "11", "12" and "13" fall
		// through to "th".
		if(number.length() > 2){
			number = bb_std_lang.slice(number, -2);
		}
		
		if(number.compareTo("1") == 0 || number.compareTo("21") == 0 || number.compareTo("31") == 0){
			return number + "st";
		} else if(number.compareTo("2") == 0 || number.compareTo("22") == 0){
			return number + "nd";
		} else if(number.compareTo("3") == 0 || number.compareTo("23") == 0){
			return number + "rd";
		}
		
		return number + "th";
	}
	
	//Used for removing extra numbers to expected amount
	public static String g_TrimFromEnd(String stringToModify, int expectedTrimmedLength){
		
		if(stringToModify.length() < expectedTrimmedLength){
			return stringToModify;
		}
		
		// Keeps the trailing characters, e.g. 2017 with 2 gives "17".
		return bb_std_lang.slice(stringToModify, -expectedTrimmedLength);
	}
	
	public static int g_Get12HourFrom24Hour2(int[] date){
		
		return g_Get12HourFrom24Hour(date[3]);
	}
	
	public static int g_Get12HourFrom24Hour(int hour24){
		
		// 13 to 23 map to 1 to 11, while 0 and 12 are returned unchanged.
		if(hour24 > 12){
			return hour24 - 12;
		}
		
		return hour24;
	}
	
	public static String g_GetAmOrPm2(int[] date){
		return g_GetAmOrPm(date[3]);
	}
	
	public static String g_GetAmOrPm(int hour){
		
		// Hour 12 counts as pm and hour 0 as am.
		if(hour >= 12){
			return "pm";
		}
		
		return "am";
	}
	
	public static String g_FormatDate(int year, int month, int day, int hours, int minutes, int seconds, int milliseconds, String dateFormatInput){
		
		/*
			YYYY   2017      Gregorian year
			MMMM   January   Month name
			DDDD			 	Day of year - 3 digits 041
			DDDo				Day of year Ordinal Suffix
			dddd   Monday    Day name

			MMM    Jan       3 Character month name
			DDD    365			Day of year as an int
			ddd    Mon       3 Character day of the week

			YY     17        Short 2 Digit year
			MM     1         Month number
			Mo					Month ordinal suffix
			DD		31				Day of the month
			Do						Day of the month ordinal suffix
			dd						2 character day of the week
			do						Ordinal suffix of the previous day of the month
			HH     23        Hour of day (24)
			hh            	Hour of day (12)
			kk						Hour of day (24, no 0 index)
			mm     59        Minute number
			ss     59        Second number

			M      1         Month number
			D      31        Day of the month
			d      0-6       Numeric representation of the day of the week, 0=Monday ... 6=Sunday
			H     23        Hour of day (24)
			h            	Hour of day (12)
			m      59        Minute number
			s      59        Second number
			A - 'AM' or 'PM'
			a - 'am' or 'pm'
			X // Unix timestamp

			\A = literal 'A'
			\\A = backslash followed by 'AM' or 'PM'
		*/
		
		String dateFormatted = "";
		
		for(int charIndex = 0; charIndex < dateFormatInput.length(); charIndex += 1){
			
			boolean validDateElementFound = false;
			
			//Only parse date elements when the character is not escaped with '\'
			if(g_IsEscaped(dateFormatInput, charIndex - 1) == 0){
				
				String dateElement = "";
				
				//This is greedy, so check for as many characters in a row as possible e.g. YYYY and work your way down
				if(charIndex <= dateFormatInput.length() - 4){

					dateElement = bb_std_lang.slice(dateFormatInput, charIndex, charIndex + 4);

					if(dateElement.compareTo("YYYY") == 0){
						validDateElementFound = true;
						dateFormatted += String.valueOf(year);

					} else if(dateElement.compareTo("MMMM") == 0){
						validDateElementFound = true;
						dateFormatted += g_MonthToString(month, 0);

					} else if(dateElement.compareTo("DDDD") == 0){
						validDateElementFound = true;
						dateFormatted += g_AddLeadingZeros(String.valueOf(g_CountDays(year, month, day)), 3);

					} else if(dateElement.compareTo("DDDo") == 0){
						validDateElementFound = true;
						dateFormatted += g_AddDateOrdinal(String.valueOf(g_CountDays(year, month, day)));

					} else if(dateElement.compareTo("dddd") == 0){
						validDateElementFound = true;
						dateFormatted += g_DayToString(year, month, day, 0);
					}				

					if(validDateElementFound){
						charIndex += 4 - 1;
						continue;
					}		
				}

				//<= because 1 char can be sliced
				if(charIndex <= dateFormatInput.length() - 3){
					
					dateElement = bb_std_lang.slice(dateFormatInput, charIndex, charIndex + 3);
					
					if(dateElement.compareTo("MMM") == 0){
						validDateElementFound = true;
						dateFormatted += g_MonthToString(month, 3);

					} else if(dateElement.compareTo("DDD") == 0){
						validDateElementFound = true;
						dateFormatted += String.valueOf( g_CountDays(year, month, day) );

					} else if(dateElement.compareTo("ddd") == 0){
						validDateElementFound = true;
						dateFormatted += g_DayToString(year, month, day, 3);
					}
					
					if(validDateElementFound){
						charIndex += 3 - 1;
						continue;
					}
				}

				if(charIndex <= dateFormatInput.length() - 2){

					dateElement = bb_std_lang.slice(dateFormatInput, charIndex, charIndex + 2);
					
					// Preset to true so that each branch only appends; the final else clears it.
					validDateElementFound = true; //Assume found and set false if failed in below.
					if(dateElement.compareTo("YY") == 0){
						dateFormatted += g_TrimFromEnd(String.valueOf(year), 2);

					} else if(dateElement.compareTo("MM") == 0){
						dateFormatted += g_AddLeadingZeros(String.valueOf(month), 1);

					} else if(dateElement.compareTo("Mo") == 0){		
						dateFormatted += g_AddDateOrdinal(String.valueOf(month));

					} else if(dateElement.compareTo("DD") == 0){
						dateFormatted += g_AddLeadingZeros(String.valueOf(day), 1);

					} else if(dateElement.compareTo("Do") == 0){
						dateFormatted += g_AddDateOrdinal(String.valueOf(day));

					} else if(dateElement.compareTo("dd") == 0){
						dateFormatted += g_DayToString(year, month, day, 2);

					} else if(dateElement.compareTo("do") == 0){
						// Uses the day before, so day 1 gives "0th".
						dateFormatted += g_AddDateOrdinal(String.valueOf(day - 1));

					} else if(dateElement.compareTo("ddd") == 0){
						dateFormatted += g_DayToString(year, month, day, 3);

					} else if(dateElement.compareTo("HH") == 0){
						dateFormatted += g_AddLeadingZeros(String.valueOf(hours), 2);

					} else if(dateElement.compareTo("hh") == 0){
						dateFormatted += g_AddLeadingZeros(String.valueOf(g_Get12HourFrom24Hour(hours)), 2);
						
					} else if(dateElement.compareTo("kk") == 0){
						// Shifts the hour by one, so hour 0 prints "01" and hour 23 prints "24".
						dateFormatted += g_AddLeadingZeros(String.valueOf(hours + 1), 2);
						
					} else if(dateElement.compareTo("mm") == 0){
						dateFormatted += g_AddLeadingZeros(String.valueOf(minutes), 2);

					} else if(dateElement.compareTo("ss") == 0){
						dateFormatted += g_AddLeadingZeros(String.valueOf(seconds), 2);
					
					} else {
						validDateElementFound = false;
					}
					
					if(validDateElementFound){
						charIndex += 2 - 1;
						continue;
					}		
				}
				
				if(charIndex <= dateFormatInput.length() - 1){

					dateElement = bb_std_lang.slice(dateFormatInput, charIndex, charIndex + 1);
					
					validDateElementFound = true;
					if(dateElement.compareTo("M") == 0){
						dateFormatted += String.valueOf(month);

					} else if(dateElement.compareTo("D") == 0){
						dateFormatted += String.valueOf(day);

					} else if(dateElement.compareTo("d") == 0){
						dateFormatted += String.valueOf(g_GetDayOfTheWeek(day, month, year));

					} else if(dateElement.compareTo("H") == 0){
						dateFormatted += String.valueOf(hours);
						
					} else if(dateElement.compareTo("h") == 0){
						dateFormatted += String.valueOf(g_Get12HourFrom24Hour(hours));

					} else if(dateElement.compareTo("m") == 0){
						dateFormatted += String.valueOf(minutes);

					} else if(dateElement.compareTo("s") == 0){
						dateFormatted += String.valueOf(seconds);

					} else if(dateElement.compareTo("A") == 0){
						dateFormatted += g_GetAmOrPm(hours).toUpperCase();

					} else if(dateElement.compareTo("a") == 0){
						dateFormatted += g_GetAmOrPm(hours);

					} else if(dateElement.compareTo("X") == 0){
						// Seconds only; milliseconds are not included.
						dateFormatted += String.valueOf(g_DateToUnixTimestamp(year, month, day, hours, minutes, seconds));

					} else {
						validDateElementFound = false;
					}
					
					if(validDateElementFound){
						// A one-character element needs no extra index advance, since the loop
						// already steps by 1.
						continue;
					}
				}
			}
					
			// A backslash that is not itself escaped is dropped from the output; an escaped one,
			// as in "\\\\", is kept as a literal backslash.
			if(dateFormatInput.charAt(charIndex) == '\\' && g_IsEscaped(dateFormatInput, charIndex - 1) == 0){
				//Do not add the backslash
				
			} else {
				//Append character to output and continue as no dateElement was found.
				dateFormatted += String.valueOf(dateFormatInput.charAt(charIndex));
			}
		}
		
		return dateFormatted;
	}
	
	public static String g_FormatDate2(int[] date, String dateFormatInput){
		
		return g_FormatDate(date[0], date[1], date[2], date[3], date[4], date[5], date[6], dateFormatInput);
	}
	
	//Returns an array representing the y, m, d with the same hours, minutes, seconds & milliseconds. Pass in correct size array to avoid heap reallocations
	public static int[] g_AddDays(int[] date, int daysToAdd, int[] outputDate){
		
		// All input fields are read before outputDate is written, so date and outputDate may be
		// the same array. A daysToAdd of 0 or less copies the date unchanged.
		int y = date[0];
		int m = date[1];
		int d = date[2];
		
		//Add the days a month at a time, when the current date reaches a new month reset the day count and adjust the month count.
		while(daysToAdd > 0){
			// Setting d to 0 after each month change makes the next pass see the whole month. For
			// Jan 30 plus 5 days, January gives 1 day (d=31) and February gets the remaining 4,
			// ending on Feb 4.
			int daysLeftThisMonth = g_GetNumOfDaysInAMonth(m, y) - d;
			
			//If days left in the month is enough for the days to add, then minimum will be the days to add, otherwise
			//it will be taken from the remaining days left for the month in order to continue with the iteration.
			int daysToAddToThisMonth = bb_math.g_Min(daysToAdd, daysLeftThisMonth);
			daysToAdd -= daysToAddToThisMonth;
			d += daysToAddToThisMonth;
			//If there are days left, move to a new month.
			if(daysToAdd > 0){
				m += 1;
				if(m > 12){
					y += 1;
					m = 1;
				}
				d = 0;
			}
		}
		
		outputDate[0] = y;
		outputDate[1] = m;
		outputDate[2] = d;
		outputDate[3] = date[3];
		outputDate[4] = date[4];
		outputDate[5] = date[5];
		outputDate[6] = date[6];
		
		return outputDate;
	}

	public static int[] g_AddDays2(int[] d, int daysToAdd){
		
		return g_AddDays(d, daysToAdd, g_CreateDate(0, 1, 1, 0, 0, 0, 0));
	}
	
	public static int[] g_SubtractDays(int[] date, int daysToSubtract, int[] outputDate){
		
		int y = date[0];
		int m = date[1];
		int d = date[2];
		
		while(daysToSubtract > 0){
			// Moves back to the end of the previous month when the day reaches 0. For Mar 5 minus
			// 6, March gives 5 days, then Feb 28 minus 1 gives Feb 27; Mar 5 minus 5 gives Feb 28.
			int daysUpToDate = d;
			
			int daysToSubtractFromThisMonth = bb_math.g_Min(daysToSubtract, daysUpToDate);
			daysToSubtract -= daysToSubtractFromThisMonth;
			d -= daysToSubtractFromThisMonth;
			
			if(d == 0){
				m -= 1;
				if(m < 1){
					m = 12;
					y -= 1;
				}
				d = g_GetNumOfDaysInAMonth(m, y);
			}
		}
		
		outputDate[0] = y;
		outputDate[1] = m;
		outputDate[2] = d;
		outputDate[3] = date[3];
		outputDate[4] = date[4];
		outputDate[5] = date[5];
		outputDate[6] = date[6];
		
		return outputDate;
	}

	public static int[] g_SubtractDays2(int[] d, int daysToSubtract){
		
		return g_SubtractDays(d, daysToSubtract, g_CreateDate(0, 1, 1, 0, 0, 0, 0));
	}

	public static int[] g_GetStartOfWeek(int[] d, int[] outputDate){
		
		outputDate[0] = d[0];
		outputDate[1] = d[1];
		outputDate[2] = d[2];
		outputDate[3] = 0;
		outputDate[4] = 0;
		outputDate[5] = 0;
		outputDate[6] = 0;
		
		// Subtracts the weekday index, where 0 is Monday, so the result is that week's Monday at
		// 00:00:00.000. Working in place is allowed because g_SubtractDays reads its input before
		// writing.
		g_SubtractDays(outputDate, g_GetDayOfTheWeek2(outputDate), outputDate);
		
		return outputDate;
	}
	
	public static int[] g_GetStartOfWeek2(int[] d){
		
		return g_GetStartOfWeek(d, g_CreateDate(0, 1, 1, 0, 0, 0, 0));
	}
	
	public static int[] g_GetStartOfDay(int[] d, int[] outputDate){
		
		outputDate[0] = d[0];
		outputDate[1] = d[1];
		outputDate[2] = d[2];
		outputDate[3] = 0;
		outputDate[4] = 0;
		outputDate[5] = 0;
		outputDate[6] = 0;
		
		return outputDate;
	}
	
	public static int[] g_GetStartOfDay2(int[] d){
		return g_GetStartOfDay(d, g_CreateDate(0, 1, 1, 0, 0, 0, 0));
	}
		
	//End of the dateTime's week e.g. Sunday at 23:59:59
	public static int[] g_GetEndOfWeek(int[] d, int[] outputDate){
		
		outputDate[0] = d[0];
		outputDate[1] = d[1];
		outputDate[2] = d[2];
		outputDate[3] = 23;
		outputDate[4] = 59;
		outputDate[5] = 59;
		outputDate[6] = 999;
		
		int weekDay = g_GetDayOfTheWeek2(outputDate);
		// Adds the days left until Sunday, weekday 6.
		g_AddDays(outputDate, 6 - weekDay, outputDate);
		
		return outputDate;
	}
	
	public static int[] g_GetEndOfWeek2(int[] d){
		return g_GetEndOfWeek(d, g_CreateDate(0, 1, 1, 0, 0, 0, 0));
	}
	
	public static int[] g_GetEndOfDay(int[] d, int[] outputDate){
		
		outputDate[0] = d[0];
		outputDate[1] = d[1];
		outputDate[2] = d[2];
		outputDate[3] = 23;
		outputDate[4] = 59;
		outputDate[5] = 59;
		outputDate[6] = 999;
		
		return outputDate;
	}
		
	public static int[] g_GetEndOfDay2(int[] d){
		return g_GetEndOfDay(d, g_CreateDate(0, 1, 1, 0, 0, 0, 0));
	}
	
	public static int[] g_CreateDate(int y, int m, int day, int h, int minutes, int seconds, int ms){
		
		int[] dateTimeObj = new int[]{
			y,
			m,
			day,
			h,
			minutes,
			seconds,
			ms
		};
		
		return dateTimeObj;
	}
	
	public static int g_GetSecondsFromTime(int hours, int minutes, int seconds){
		
		// No range check, e.g. 1:02:03 gives 3723.
		return hours * 3600 + minutes * 60 + seconds;
	}
	
	
}
