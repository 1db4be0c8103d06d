/*
 * Holds one password-authenticated SSH session and its SFTP channel in the sftp field, and runs
 * uploads, downloads and deletes on that channel after a cd into the target directory.
 * connectServer fills the field and throws IllegalArgumentException on failure. The other public
 * methods catch errors, log them and report failure by return value: false, null or a shorter
 * list. The two named-file downloads share the private download helper, while the whole-directory
 * download runs its own loop.
 */
package com.melvavio.common.tools.ftp;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFtpClient
  {
    /**
     * Keys of the map from the directory downloadFile: the all_download list holds every file
     * attempted, and the suc_download list holds only those whose transfer finished.
     */
    public static final String all_download = "all_downloadfile";
    public static final String suc_download = "suc_donwloadfile";
    private String host;
    private String user;
    private String pwd;
    private int port;
    /**
     * Null until connectServer succeeds, and left set after disconnect, so isConnected, not null,
     * tells whether the channel can be used.
     */
    private ChannelSftp sftp = null;
    
    private static Log logger = LogFactory.getLog(SFtpClient.class);
    
    /**
     * Reads the host_, username_, password_ and port_ entries suffixed with serverKey. A non-numeric
     * port throws NumberFormatException unwrapped. This must run before any transfer, and every
     * transfer method below disconnects when done, so connect again for each operation.
     */
    public void connectServer(String serverKey)  {
        try{
        	host = GetConfig.getPropertyValue("host_" + serverKey);
            user = GetConfig.getPropertyValue("username_" + serverKey);
            pwd = GetConfig.getPropertyValue("password_" + serverKey);
            port = Integer.parseInt(GetConfig.getPropertyValue("port_" + serverKey));
        }catch(UnsupportedEncodingException e){
        	throw new IllegalArgumentException(e);
        }
        
        try {
            JSch jsch = new JSch();
            // The known_hosts file is loaded only when it exists; with StrictHostKeyChecking set
            // to yes, a server whose key is not listed there makes connect throw, which surfaces
            // as IllegalArgumentException.
            File knownHosts = new File(System.getProperty("user.home"), ".ssh" + File.separator + "known_hosts");
            if (knownHosts.isFile()) {
                jsch.setKnownHosts(knownHosts.getAbsolutePath());
            }
            Session sshSession = jsch.getSession(this.user, this.host, this.port);
            System.out.println("Session created.");
            sshSession.setPassword(this.pwd);
            Properties sshConfig = new Properties();
            sshConfig.put("StrictHostKeyChecking", "yes");
            sshSession.setConfig(sshConfig);
            sshSession.connect();
            
            Channel channel = sshSession.openChannel("sftp");
            channel.connect();
            this.sftp = ((ChannelSftp)channel);
            System.out.println("Connected to " + this.host + ".");
        } catch (Exception e) {
          throw new IllegalArgumentException(e);
        }
    }
    
    public void disconnect()
    {
      // Does nothing if the channel was never connected or is already closed, so the repeated
      // calls in the error paths have no effect; the channel is closed before the session it came
      // from.
      if ((this.sftp != null) && (this.sftp.isConnected())) {
        try {
          this.sftp.disconnect();
          this.sftp.getSession().disconnect();
        } catch (Exception e) {
          logger.error("释放SFTP连接失败", e);
        }
      }
    }
    
    public boolean uploadFile(String remoteDir, String uploadFileName, InputStream inputStream)
    {
      try
      {
        this.sftp.cd(remoteDir);
        // The data is written under the .tmp name and renamed only after put returns, so the final
        // name never shows a partly written file; if put or rename throws, the .tmp file can
        // remain and false is returned.
        String tmpName = uploadFileName + ".tmp";
        this.sftp.put(inputStream, tmpName);
        this.sftp.rename(tmpName, uploadFileName);
        // The caller's stream is closed only on success; on failure it is left open.
        inputStream.close();
        
        disconnect();
        return true;
      } catch (Exception e) {
        logger.error("上传文件失败", e);
      }
      disconnect();
      return false;
    }

    /**
     * Downloads every non-directory entry of remoteDir. allList gets a file before its transfer and
     * sucList only after it, so files in allList but not in sucList failed.
     */
    @SuppressWarnings("deprecation")
	public Map<String, List<File>> downloadFile(String remoteDir, String downLoadDir, boolean isDelete)
    {
      List<File> allList = new ArrayList<File>();
      List<File> sucList = new ArrayList<File>();
      
      File ld = new File(downLoadDir);
      // The result of mkdirs is not checked; if the directory cannot be made, each
      // FileOutputStream throws and the per-entry catch logs it.
      if (!ld.exists()) {
        ld.mkdirs();
      }
      try
      {
        this.sftp.cd(remoteDir);
        // Entries that are directories, including . and .. when the server lists them, are skipped
        // by the isDir test below.
        Vector files = this.sftp.ls(".");
        for (int i = 0; i < files.size(); i++) {
          ChannelSftp.LsEntry lse = (ChannelSftp.LsEntry)files.get(i);
          // Local IO and SFTP errors are caught per entry, so one failed file does not end the
          // loop; it stays in allList only.
          try
          {
            if (!lse.getAttrs().isDir()) {
              File f2 = new File(downLoadDir + "/" + lse.getFilename());
              allList.add(f2);
              
              OutputStream os = new FileOutputStream(f2);
              try {
                this.sftp.get(lse.getFilename(), os);
              } finally {
                // Closed even when get fails, so a partly written local file can remain, listed
                // only in allList.
                os.close();
              }
              sucList.add(f2);
              // The remote file is removed only after its get succeeded; if rm throws, the error
              // is logged and the file is already in sucList.
              if (isDelete)
                this.sftp.rm(lse.getFilename());
            }
          } catch (FileNotFoundException e) {
            logger.error("SftpClient.downloadFile error", e);
          } catch (IOException e)
          {
            logger.error("SftpClient.downloadFile error", e);
          } catch (SftpException e) {
            logger.error("SftpClient.downloadFile error", e);
          }
        }
      } catch (Exception e) {
        // A failing cd or ls lands here, and the map of both lists is still returned.
        logger.error("SftpClient.downloadFile error", e);
      }
      disconnect();
      Map<String, List<File>> fileMap = new HashMap<String, List<File>>();
      fileMap.put(all_download, allList);
      fileMap.put(suc_download, sucList);
      return fileMap;
    }
    
    /**
     * Returns null when the name is blank, the remote path is a directory, or any step throws; the
     * blank check returns before any server call.
     */
    public File downloadFile(String remoteDir, String downLoadDir, String downloadFileName, boolean isDelete)
    {
      File ld = new File(downLoadDir);
      if (!ld.exists()) {
        ld.mkdirs();
      }
      if (StringUtils.isBlank(downloadFileName)) {
        logger.info("下载单个文件文件名为空。");
        disconnect();
        return null;
      }
      try {
        File file = download(remoteDir, downLoadDir, downloadFileName, isDelete);
        disconnect();
        return file;
      } catch (Exception e) {
        logger.error("下载单个文件出错。", e);
        disconnect();
      }
      return null;
    }
    
    /**
     * Names are fetched one by one, so a failure is logged and the rest continue; the result keeps
     * successes in input order and is empty for a null list.
     */
    public List<File> downloadFile(String remoteDir, String downLoadDir, List<String> downloadFileNames, boolean isDelete)
    {
      List<File> sucList = new ArrayList<File>();
      
      File ld = new File(downLoadDir);
      if (!ld.exists()) {
        ld.mkdirs();
      }
      if (downloadFileNames != null) {
        for (String fileName : downloadFileNames) {
          try {
            File file = download(remoteDir, downLoadDir, fileName, isDelete);
            if (file != null)
              sucList.add(file);
          }
          catch (Exception e) {
            logger.error("下载文件：" + fileName + " 出错。", e);
          }
        }
      }
      disconnect();
      return sucList;
    }
    
    @SuppressWarnings({ "deprecation" })
	private File download(String remoteDir, String downLoadDir, String downloadFileName, boolean isDelete) throws Exception
    {
      if (StringUtils.isBlank(downloadFileName)) {
        logger.info("下载单个文件文件名为空。");
        return null;
      }
      // Relative paths are taken from the login directory, as on connect, whatever directory an
      // earlier download left the session in. The type check uses the full path, so it works
      // before the cd below.
      this.sftp.cd(this.sftp.getHome());
      // lstat throws when the remote path does not exist, and the calling overload's catch handles
      // it.
      if (this.sftp.lstat(remoteDir + "/" + downloadFileName).isDir()) {
        logger.info("下载单个文件，名称：" + downloadFileName + " 不是文件。");
        return null;
      }
      this.sftp.cd(remoteDir);
      
      File file = new File(downLoadDir + "/" + downloadFileName);
      OutputStream os = new FileOutputStream(file);
      try {
        this.sftp.get(downloadFileName, os);
      } finally {
        os.close();
      }
      if (isDelete) {
        this.sftp.rm(downloadFileName);
      }
      return file;
    }
    
    //删除ftp上文件
    public boolean deleteFile(String remotePath,String fileName) {
    	// Returns false when cd or rm throws, for example for a missing file; the session is
    	// closed on both paths.
    	try {
			this.sftp.cd(remotePath);
			this.sftp.rm(fileName);
			disconnect();
		} catch (Exception e) {
			logger.error("删除文件失败，路径："+remotePath+",文件名："+fileName,e);
			disconnect();
			return false;
		}
    	return true;
    }
  }
