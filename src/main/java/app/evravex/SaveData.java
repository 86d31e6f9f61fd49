/*
 * Keeps the best score and a second value in static fields and writes them to app-private files.
 * load must run first, as it stores the Context and the file name that save and saveReklamFlag
 * use; recordScore saves only when a new best arrives.
 */
package app.evravex;

import android.content.Context;

import com.menoosh.colorcut.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class SaveData implements Serializable {
	static Context appContext;
	public static String saveFileName;
	static int reklamFlag;
	public static int secondScore;
	public static int maxScore;
	


	public static void save() {
	
		try {
			FileOutputStream fos = appContext.openFileOutput(saveFileName, Context.MODE_PRIVATE);
			// write(int) stores only the low byte of each value, and read gives it back as 0 to
			// 255, or −1 at end of file.
			fos.write(maxScore);
			fos.write(secondScore);
			fos.flush();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}
	
	public static void saveReklamFlag(int reklamFlag2) {
		if (reklamFlag2 == 1) {
	
			reklamFlag = 1;

				try {
					FileOutputStream fos2 = appContext.openFileOutput("colorDataMReklam", Context.MODE_PRIVATE);
					fos2.write(reklamFlag);
					fos2.flush();
					fos2.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

		}
	}

	
	public static void recordScore(int points, int second) {
		if (points > maxScore) {
			// secondScore is only ever raised, and only on a run that beats maxScore.
			if(secondScore < second){
				secondScore = second;
			}
			maxScore = points;
			save();
		}
	}

	public static void load(Context appContext) {
		SaveData.appContext = appContext;
		saveFileName = appContext.getString(R.string.reklamChkaFile);
		String path = appContext.getFilesDir().getAbsolutePath();
		
		try {
			// Each file is read only if it exists, so on a first run the fields keep their default
			// of 0.
			if (new File(path + "/ColorDataM").exists()) {
				FileInputStream fis = SaveData.appContext.openFileInput(saveFileName);
				maxScore = fis.read();
				secondScore = fis.read();
				fis.close();
				
			}
			if (new File(path + "/colorDataMReklam").exists()) {
				FileInputStream fis2 = SaveData.appContext.openFileInput("colorDataMReklam");
				reklamFlag = fis2.read();
				fis2.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NumberFormatException exception) {
		}
	}
}
