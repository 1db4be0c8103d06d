/*
 * Exercises FtpClient against MockFtpServer's fake servers. Each test starts with a fresh
 * in-memory Unix file system holding four files under /home/out. That file system is served on the
 * port and account that ftp-config.properties gives for the key ftp. A server for ftp_backup is
 * started only by the failover test. Helpers read remote files straight from the fake file system
 * and compare local results by sorted file name, so no assertion depends on listing order. Tests
 * cover failover, direct and temp-name uploads, downloads by folder, name and pattern, refused
 * transfers, names that would leave the local folder, and moves.
 */
package com.melvavio.common.tools.ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.FileSystemEntry;
import org.mockftpserver.fake.filesystem.UnixDirectoryListingFormatter;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/**
 * Against in-process FTP servers on the ports of ftp-config.properties (keys ftp and ftp_backup).
 */
public class FtpClientTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Every server a test starts shares this file system, so the main and backup servers see the
	 * same files.
	 */
	private UnixFakeFileSystem files;
	private FakeFtpServer server;
	private FakeFtpServer backup;

	private static String setting(String key) throws Exception {
		return GetConfig.getPropertyValue(key);
	}

	/**
	 * Reads the port, user and password under the port_, username_ and password_ settings for the
	 * key. The account's home /home is where the tests' relative folders start.
	 */
	private FakeFtpServer start(String key) throws Exception {
		FakeFtpServer ftp = new FakeFtpServer();
		ftp.setServerControlPort(Integer.parseInt(setting("port_" + key)));
		ftp.addUserAccount(new UserAccount(setting("username_" + key), setting("password_" + key), "/home"));
		ftp.setFileSystem(files);
		ftp.start();
		return ftp;
	}

	@Before
	public void startServer() throws Exception {
		files = new UnixFakeFileSystem();
		files.add(new DirectoryEntry("/home"));
		files.add(new FileEntry("/home/out/a1.txt", "first"));
		files.add(new FileEntry("/home/out/a2.txt", "second"));
		files.add(new FileEntry("/home/out/b1.txt", "third"));
		// c.tmp is there so the tests can tell downloadFiles2Local with true, which leaves it out,
		// from plain downloads, which take it.
		files.add(new FileEntry("/home/out/c.tmp", "partial"));
		server = start("ftp");
	}

	@After
	public void stopServers() {
		server.stop();
		// backup stays null unless the failover test started it.
		if (backup != null) {
			backup.stop();
		}
	}

	private static FtpClient client() {
		return new FtpClient("ftp");
	}

	private String remote(String path) throws IOException {
		// Reads the content from the fake file system, bypassing the client, so an upload check
		// can't pass merely because the client's own download agrees with it.
		InputStream in = ((FileEntry) files.getEntry(path)).createInputStream();
		try {
			return IOUtils.toString(in, "UTF-8");
		} finally {
			in.close();
		}
	}

	/** The sorted names of the files. */
	static List<String> names(List<File> list) {
		List<String> names = new ArrayList<String>();
		for (File file : list) {
			names.add(file.getName());
		}
		Collections.sort(names);
		return names;
	}

	@Test
	public void connectFallsBackToTheBackupServer() throws Exception {
		// The main server is stopped first, so connectServer must fail on ftp and reach
		// ftp_backup. With no backup key, the failure surfaces as an IOException saying "ftp not
		// available".
		server.stop();
		backup = start("ftp_backup");
		FtpClient client = new FtpClient();
		client.connectServer("ftp", "ftp_backup");
		assertTrue(client.isFileExists("out", "a1.txt"));
		try {
			new FtpClient().connectServer("ftp", null);
			fail();
		} catch (IOException e) {
			assertEquals("ftp not available", e.getMessage());
		}
	}

	@Test
	public void uploadCreatesTheFolderAndTmpUploadEndsUnderTheRealName() throws Exception {
		// The missing folder "in/day1" must be created. The temp-name upload must leave only the
		// final name behind.
		client().uploadFile("in/day1", "plain.txt", new ByteArrayInputStream("plain".getBytes()));
		assertEquals("plain", remote("/home/in/day1/plain.txt"));
		client().uploadFileBeforeTemp("in", "final.txt", new ByteArrayInputStream("final".getBytes()));
		assertEquals("final", remote("/home/in/final.txt"));
		assertFalse(files.exists("/home/in/final.txt.tmp"));
	}

	@Test
	public void downloadAllByNameAndByPattern() throws Exception {
		File local = temp.newFolder("local");
		// A folder download returns a map of local files under FtpClient.suc_download, and the
		// .tmp file is included here.
		Map<String, List<File>> all = client().downloadFile("out", local.getPath());
		assertEquals(Arrays.asList("a1.txt", "a2.txt", "b1.txt", "c.tmp"), names(all.get(FtpClient.suc_download)));
		assertEquals("second", FileUtils.readFileToString(new File(local, "a2.txt"), "UTF-8"));

		File one = temp.newFolder("one");
		// Fetching one name returns just that file and leaves no "temp" folder in the destination.
		assertEquals(Arrays.asList("b1.txt"), names(client().downloadFile("out", one.getPath(), "b1.txt")));
		assertFalse(new File(one, "temp").exists());

		File pattern = temp.newFolder("pattern");
		// A name is taken when it matches one of the patterns, where ? stands for one character.
		// b1.txt matches neither pattern.
		assertEquals(Arrays.asList("a1.txt", "a2.txt"),
				names(client().downloadFile("out", pattern.getPath(), Arrays.asList("a?.txt", "a1.tx"))));

		File skipping = temp.newFolder("skipping");
		// With true, downloadFiles2Local leaves c.tmp out.
		assertEquals(Arrays.asList("a1.txt", "a2.txt", "b1.txt"), names(client().downloadFiles2Local("out", skipping.getPath(), true)));
	}

	@Test
	public void refusedTransfersAreNotReportedAsDone() throws Exception {
		// A file without permissions still appears in the listing, but the server refuses to send
		// it.
		FileEntry unreadable = new FileEntry("/home/locked/x.txt", "hidden");
		unreadable.setPermissionsFromString("---------");
		files.add(unreadable);
		File local = temp.newFolder("refused");
		// all_download lists every file tried, while suc_download holds only files actually
		// transferred. The single-name and downloadFiles2Local forms come back empty for a refused
		// file.
		assertEquals(Arrays.asList("x.txt"), names(client().downloadFile("locked", local.getPath()).get(FtpClient.all_download)));
		assertTrue(client().downloadFile("locked", local.getPath()).get(FtpClient.suc_download).isEmpty());
		assertTrue(client().downloadFile("locked", local.getPath(), "x.txt").isEmpty());
		assertTrue(client().downloadFiles2Local("locked", local.getPath(), true).isEmpty());

		((DirectoryEntry) files.getEntry("/home/locked")).setPermissionsFromString("r-xr-xr-x");
		try {
			client().uploadFile("locked", "y.txt", new ByteArrayInputStream("y".getBytes()));
			fail();
		} catch (IOException e) {
			assertFalse(files.exists("/home/locked/y.txt"));
		}
		try {
			client().uploadFileBeforeTemp("locked", "y.txt", new ByteArrayInputStream("y".getBytes()));
			fail();
		} catch (IOException e) {
			assertFalse(files.exists("/home/locked/y.txt.tmp"));
		}
	}

	@Test
	public void remoteNameOutsideTheLocalFolderIsRefused() throws Exception {
		// Rewrites the listing so the server reports "../b1.txt", a name that would resolve
		// outside the local folder.
		files.setDirectoryListingFormatter(new UnixDirectoryListingFormatter() {
			@Override
			public String format(FileSystemEntry entry) {
				return super.format(entry).replace("b1.txt", "../b1.txt");
			}
		});
		File local = new File(temp.getRoot(), "local");
		Map<String, List<File>> all = client().downloadFile("out", local.getPath());
		// The escaping name is dropped from all_download and from the downloadFiles2Local result,
		// and nothing is written beside the local folder.
		assertEquals(Arrays.asList("a1.txt", "a2.txt", "c.tmp"), names(all.get(FtpClient.all_download)));
		assertEquals(Arrays.asList("a1.txt", "a2.txt"), names(client().downloadFiles2Local("out", local.getPath() + "2", true)));
		assertFalse(new File(temp.getRoot(), "b1.txt").exists());
	}

	@Test
	public void existsMoveAndCreateWorkDirectory() throws Exception {
		assertTrue(client().isFileExists("out", "a1.txt"));
		assertFalse(client().isFileExists("out", "a3.txt"));

		FtpClient client = client();
		// The move must create the missing destination folders, remove the source, and leave no
		// .tmp name at the destination.
		client.moveFiles("out", "done/2026", "a1.txt");
		assertEquals("first", remote("/home/done/2026/a1.txt"));
		assertFalse(files.exists("/home/out/a1.txt"));
		assertFalse(files.exists("/home/done/2026/a1.txt.tmp"));

		// Doubled and trailing slashes must be tolerated. The leading slash is still taken from
		// the login folder, as the check on /home/work/today shows.
		client.createWorkDirectoryIfExist("/work//today/");
		assertTrue(files.isDirectory("/home/work/today"));
		client.disconnect();

		// moveFile climbs from the source folder, two levels here, to the destination
		files.add(new FileEntry("/home/deep/lvl2/c.txt", "deep"));
		client().moveFile(Arrays.asList("c.txt"), "deep/lvl2", "dst2");
		assertEquals("deep", remote("/home/dst2/c.txt"));
		assertFalse(files.exists("/home/deep/lvl2/c.txt"));
	}
}
