package com.pelvinex.game.matgo31;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on Robolectric: mvn -q test -Dtest=Start [-Dsteps=FILE] [-Dandroid_id=ID]
 * [-Dserver_url=URL]. Prints the first screen, then each step and the screen after it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		Phone phone = new Phone(System.getProperty("android_id", "phone-1"), System.getProperty("server_url"));
		System.out.print(phone.launch());
		String steps = System.getProperty("steps");
		if (steps != null) {
			for (String line : Files.readAllLines(Paths.get(steps))) {
				if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
					System.out.print("> " + line.trim() + "\n" + phone.step(line));
				}
			}
		}
	}
}
