/*
 * Part of the stand-ins for the message gateways (the unified message platform, the SMS web
 * service and the SMS gateway SDK): they play the gateway's part in the folder named by the
 * setting gateway.dir. What is sent is appended to outbox.txt, one line per message
 * "channel<TAB>target<TAB>text"; received messages are taken from inbox.txt, one line per message
 * "phone<TAB>content", written there by a person or a test.
 */
package business.member.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

public class GatewayFolder {

	private static File file(String name) {
		return new File(SpringCustUtil.getValue("gateway.dir"), name);
	}

	/**
	 * Appends one sent message to the outbox; false when it cannot be written.
	 */
	public static synchronized boolean send(String channel, String target, String text) {
		File outbox = file("outbox.txt");
		try {
			outbox.getParentFile().mkdirs();
			String line = channel + "\t" + target + "\t" + text + "\n";
			Files.write(outbox.toPath(), line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
					StandardOpenOption.APPEND);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Takes up to size messages from the inbox, each as {phone, content}; the rest stay there.
	 */
	public static synchronized List<String[]> receive(int size) throws IOException {
		File inbox = file("inbox.txt");
		List<String[]> taken = new ArrayList<String[]>();
		if (!inbox.isFile()) {
			return taken;
		}
		List<String> lines = Files.readAllLines(inbox.toPath(), StandardCharsets.UTF_8);
		List<String> rest = new ArrayList<String>();
		for (String line : lines) {
			if (line.trim().isEmpty()) {
				continue;
			}
			if (taken.size() < size) {
				taken.add(line.split("\t", 2));
			} else {
				rest.add(line);
			}
		}
		Files.write(inbox.toPath(), rest, StandardCharsets.UTF_8);
		return taken;
	}
}
