/*
 * Appends timestamped lines such as "[dd/MM/yyyy HH:mm:ss] name: msg" to a given file through one
 * shared enum instance, reopening the file in append mode per call and reporting write failures to
 * the server log instead of throwing.
 */
package net.belvetor.spigot.free.chatlog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;

public enum Logger {

	INSTANCE;

	private SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

	/**
	 * Synchronized so concurrent callers neither interleave writes nor use the non-thread-safe
	 * SimpleDateFormat at once.
	 */
	synchronized void log(File f, String name, String msg) {
		try {
			FileWriter writer = new FileWriter(f, true);
			BufferedWriter bw = new BufferedWriter(writer);

			bw.newLine();

			bw.write(getDate() + name + ": " + msg);

			bw.close();
			writer.close();
		} catch (IOException e) {
			Bukkit.getLogger().severe("An error occured while writing to the log file:");
			e.printStackTrace();
		}
	}

	private String getDate() {
		return "[" + format.format(new Date()) + "] ";
	}

}
