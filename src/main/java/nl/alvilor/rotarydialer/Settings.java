/*
 * Holds the sound set and theme index as static fields shared by both screens, and stores them as
 * two text lines in the file ".rotarydialer".
 */
package nl.alvilor.rotarydialer;

import com.badlogic.androidgames.framework.b_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

// settings are saved to a file
public final class Settings {
	public static int soundSet = 1;		// 0 = off, otherwise sound set index + 1
	public static int selectedIndex = 0;

	public static boolean isSoundOn() { 
		return soundSet > 0;
	}
	
	/**
	 * A missing file or unreadable line is ignored; if only the first line parses, soundSet
	 * changes while selectedIndex keeps its value, and a missing line throws from parseInt on
	 * null.
	 */
	public static void load(b_2 fileIO) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(fileIO.b(".rotarydialer")));
			soundSet = Integer.parseInt(in.readLine());
			selectedIndex = Integer.parseInt(in.readLine());
		} catch (IOException e) {
			// ignore
		} catch (NumberFormatException e) {
			// also ignore
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Writes soundSet then selectedIndex, the order load reads them; write errors are silently
	 * dropped.
	 */
	public static void save(b_2 fileIO) {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(fileIO.c(".rotarydialer")));
			out.write(Integer.toString(soundSet) + "\n");
			out.write(Integer.toString(selectedIndex) + "\n");
		} catch (IOException e) {
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
		}
	}
}
