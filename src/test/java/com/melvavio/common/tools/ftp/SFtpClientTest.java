/*
 * Exercises SFtpClient against an Apache SSHD server started for each test. The server runs the
 * SFTP subsystem, accepts only the user and password from ftp-config.properties, and serves a
 * temporary folder seeded with out/a.txt, out/b.txt, an empty out/sub and an empty in. user.home
 * is pointed at the temporary folder for the test and restored afterwards. Tests cover temp-name
 * upload, whole-folder, single-file and listed downloads with optional removal, delete, relative
 * folders, and a host key that doesn't match.
 */
package com.melvavio.common.tools.ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.auth.password.PasswordAuthenticator;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.session.ServerSession;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Against an in-process SSHD with its SFTP subsystem on the port of ftp-config.properties (key
 * sftp); its host key is written to the known_hosts that SFtpClient reads from user.home.
 */
public class SFtpClientTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private SshServer sshd;
	private File root;
	private String userHome;

	@Before
	public void startServer() throws Exception {
		root = temp.newFolder("root");
		FileUtils.writeStringToFile(new File(root, "out/a.txt"), "alpha", "UTF-8");
		FileUtils.writeStringToFile(new File(root, "out/b.txt"), "beta", "UTF-8");
		// out/sub is a directory, so downloads of out must skip it rather than fetch it as a file.
		new File(root, "out/sub").mkdirs();
		new File(root, "in").mkdirs();

		final String user = GetConfig.getPropertyValue("username_sftp");
		final String password = GetConfig.getPropertyValue("password_sftp");
		sshd = SshServer.setUpDefaultServer();
		sshd.setHost(GetConfig.getPropertyValue("host_sftp"));
		sshd.setPort(Integer.parseInt(GetConfig.getPropertyValue("port_sftp")));
		// The host key is generated into the test's own temporary folder, so every test runs with
		// a different key.
		sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(new File(temp.getRoot(), "hostkey.ser").toPath()));
		sshd.setPasswordAuthenticator(new PasswordAuthenticator() {
			public boolean authenticate(String username, String pw, ServerSession session) {
				return user.equals(username) && password.equals(pw);
			}
		});
		sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
		// The virtual file system makes root the login folder, so "/out" and "out" both mean
		// root/out.
		sshd.setFileSystemFactory(new VirtualFileSystemFactory(root.toPath()));
		sshd.start();

		// The previous user.home is kept so stopServer can put it back; otherwise later tests in
		// the same JVM would read this temporary folder.
		userHome = System.getProperty("user.home");
		System.setProperty("user.home", temp.getRoot().getPath());
		// Only the public half of the server's first host key pair goes into known_hosts.
		knowHost(sshd.getKeyPairProvider().loadKeys(null).iterator().next().getPublic());
	}

	@After
	public void stopServer() throws Exception {
		System.setProperty("user.home", userHome);
		sshd.stop(true);
	}

	private void knowHost(PublicKey key) throws Exception {
		// A non-default port needs the "[host]:port" form, followed by the key in OpenSSH
		// public-key form. The file is overwritten, which lets the unknown-key test replace the
		// real key.
		FileUtils.writeStringToFile(new File(temp.getRoot(), ".ssh/known_hosts"),
				"[" + sshd.getHost() + "]:" + sshd.getPort() + " " + PublicKeyEntry.toString(key) + "\n", "UTF-8");
	}

	private static SFtpClient client() {
		SFtpClient client = new SFtpClient();
		client.connectServer("sftp");
		return client;
	}

	@Test
	public void uploadDownloadAndDelete() throws Exception {
		// uploadFile reports success as a boolean and must leave no .tmp name behind.
		assertTrue(client().uploadFile("/in", "up.txt", new ByteArrayInputStream("uploaded".getBytes())));
		assertEquals("uploaded", FileUtils.readFileToString(new File(root, "in/up.txt"), "UTF-8"));
		assertFalse(new File(root, "in/up.txt.tmp").exists());

		File all = temp.newFolder("all");
		// The last argument false keeps the remote files. The single-file call below passes true,
		// and the remote file is gone afterwards.
		Map<String, List<File>> downloaded = client().downloadFile("/out", all.getPath(), false);
		assertEquals(Arrays.asList("a.txt", "b.txt"), FtpClientTest.names(downloaded.get(SFtpClient.suc_download)));
		assertEquals("beta", FileUtils.readFileToString(new File(all, "b.txt"), "UTF-8"));

		File one = temp.newFolder("one");
		assertEquals("a.txt", client().downloadFile("/out", one.getPath(), "a.txt", true).getName());
		assertFalse(new File(root, "out/a.txt").exists());

		File list = temp.newFolder("list");
		// Names in the list that are directories or blank are skipped.
		assertEquals(Arrays.asList("b.txt"), FtpClientTest.names(client().downloadFile("/out", list.getPath(), Arrays.asList("b.txt", "sub", " "), false)));

		assertTrue(client().deleteFile("/out", "b.txt"));
		assertFalse(new File(root, "out/b.txt").exists());
		// Deleting a file that is already gone returns false rather than throwing.
		assertFalse(client().deleteFile("/out", "b.txt"));
	}

	@Test
	public void relativeFolderIsTakenFromTheLoginFolder() throws Exception {
		Map<String, List<File>> downloaded = client().downloadFile("out", temp.newFolder("all").getPath(), false);
		assertEquals(Arrays.asList("a.txt", "b.txt"), FtpClientTest.names(downloaded.get(SFtpClient.suc_download)));
		assertEquals(Arrays.asList("a.txt", "b.txt"),
				FtpClientTest.names(client().downloadFile("out", temp.newFolder("list").getPath(), Arrays.asList("a.txt", "b.txt"), false)));
	}

	@Test
	public void unknownHostKeyIsRefused() throws Exception {
		// Replacing known_hosts with an unrelated RSA key makes the server's key unknown.
		// Connecting must then throw an IllegalArgumentException whose message mentions HostKey.
		knowHost(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic());
		try {
			client();
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("HostKey"));
		}
	}
}
