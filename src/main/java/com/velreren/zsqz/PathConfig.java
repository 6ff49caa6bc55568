/*
 * Holds the game's storage paths as static fields shared across the app, starting from fixed
 * defaults. Callers rebuild them by setting the SD root, then the doc folder name, then the
 * resource folder name, because each setter builds its path from the current value of the one
 * before.
 */
package com.velreren.zsqz;

import android.os.Environment;

import java.io.File;

public class PathConfig {
	
	public static Boolean ISBIG = false;
	public static String sdPath = "/mnt/sdcard/";
	
	public static String gameDocPath = "/mnt/sdcard/yjwy/";
	
	public static String gameResPath =  "/mnt/sdcard/yjwy/Resources/";
	
	/**
	 * Returns the external storage root only when its state is MEDIA_MOUNTED, otherwise an empty
	 * string.
	 */
	public static String getSDPath() {
		String strReturnPath = "";
		boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);//判断sd卡是否存在     
        if   (sdCardExist)   
        {                               
        	strReturnPath = Environment.getExternalStorageDirectory().getAbsolutePath(); 
        }  
		return strReturnPath ;
    }
	
	public static void setSDPath(String sdPath_)
	{
		sdPath = sdPath_;
	}
	
	public static String getGameDocPath()
	{
		return gameDocPath;
	}
	
	public static void setGameDocDirName(String gameDocDir)
	{
		gameDocPath = sdPath + File.separatorChar + gameDocDir + File.separatorChar;
	}
	
	public static String getGameResPath()
	{
		return gameResPath;
	}
	
	
	public static void setGameResDirName(String gameResDir)
	{
		// Uses gameDocPath as it is now, so calling this before setGameDocDirName keeps the old
		// doc folder.
		gameResPath = gameDocPath + gameResDir + File.separatorChar;
	}



	public static Boolean getISBIG() {
		return ISBIG;
	}



	public static void setISBIG(Boolean iSBIG) {
		ISBIG = iSBIG;
	}

}
