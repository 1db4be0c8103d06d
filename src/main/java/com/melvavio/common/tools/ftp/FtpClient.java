/*
 * Wraps an Apache Commons Net FTPClient for one server whose host, user, password and port come
 * from GetConfig under keys such as host_ followed by the server key. A caller connects first (the
 * key constructor or either connectServer) and then uses the download, upload, move and directory
 * helpers, which all share one client and its current working directory. Several helpers send
 * logout when done, which ends the FTP session. Downloads pass each remote name through
 * resolveLocalFile so the local file stays inside the target directory, and the temp variants
 * write to a .tmp name or temp folder before the final name appears.
 */
package com.melvavio.common.tools.ftp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

public class FtpClient {
	
	/**
	 * Map key for every local file the two-argument downloadFile attempted, including ones whose
	 * transfer failed.
	 */
	public static final String all_download = "all_downloadfile";
	

	/**
	 * Map key for files fully retrieved; callers must use this constant since its string is the
	 * lookup key.
	 */
	public static final String suc_download = "suc_donwloadfile";
	private String host;
	private String user;
	private String pwd;
	private int port;
	private String rootDirectory;
	/**
	 * One connection shared by all methods, so a directory change made by one call carries into
	 * the next.
	 */
	private FTPClient client = new FTPClient();

	private static Log logger = LogFactory.getLog(FtpClient.class);
	/**
	 * @param serverKey ftp标识
	 * @param backupServerKey 备用ftp标识
	 */
	public void connectServer(String serverKey,String backupServerKey) throws SocketException,IOException {
		// Only this two-key variant falls back: if connect or login throws, the fields are
		// reloaded from the backup key and tried once more, and a failure there propagates. A
		// login that returns false without throwing does not trigger the fallback, and
		// rootDirectory is not set on this path.
		host = GetConfig.getPropertyValue("host_" + serverKey);
		user = GetConfig.getPropertyValue("username_" + serverKey);
		pwd = GetConfig.getPropertyValue("password_" + serverKey);
		port = Integer.parseInt(GetConfig.getPropertyValue("port_" + serverKey));
		try{
			client.connect(host, port);
			client.login(user, pwd);
		}catch(Exception e){
			// A blank backup key means no fallback; the original error is replaced by "ftp not
			// available".
			if(StringUtils.isBlank(backupServerKey)){
				throw new IOException("ftp not available");
			}
			host = GetConfig.getPropertyValue("host_" + backupServerKey);
			user = GetConfig.getPropertyValue("username_" + backupServerKey);
			pwd = GetConfig.getPropertyValue("password_" + backupServerKey);
			port = Integer.parseInt(GetConfig.getPropertyValue("port_" + backupServerKey));
			client.connect(host, port);
			client.login(user, pwd);
		}
	}
	
	/**
	 * Downloads every entry of remoteP into path and returns both lists under all_download and
	 * suc_download.
	 */
	public Map<String,List<File>> downloadFile(String remoteP,String path) {
		List<File> filelist = new ArrayList<File>();
		List<File> filelistSuc = new ArrayList<File>();
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		try {
			// Enters each '/'-separated segment of remoteP from the current directory, creating
			// any that are missing.
			changeWorkingDirectory(remoteP, "/");
			FTPFile[] files = client.listFiles();

			for (FTPFile file : files) {
				try {
					File localFile = resolveLocalFile(path + "/", file.getName());
					// Added before retrieval, so all_download also lists files that failed;
					// suc_download holds only those that the server sent in full.
					filelist.add(localFile);
					OutputStream os = new FileOutputStream(localFile);
					try {
						// false means the server refused the transfer; the entry skips the success
						// list but the empty or partial local file stays on disk.
						if (!client.retrieveFile(file.getName(), os)) {
							continue;
						}
					} finally {
						os.close();
					}
					filelistSuc.add(localFile);
				} catch (FileNotFoundException e) {
					logger.error("FtpClient.downloadFile " +e.getMessage());
					continue;
				} catch (IOException e) {
					logger.error("FtpClient.downloadFile " +e.getMessage());
					continue;
				}
			}

			client.logout();
		} catch (IOException e) {
			// A listing or logout failure ends early, and whatever lists were collected so far are
			// still returned.
			logger.error("FtpClient.downloadFile " +e.getMessage());
		}
	
		Map<String,List<File>> map = new HashMap<String,List<File>>();
		map.put(all_download, filelist);
		map.put(suc_download, filelistSuc);
		return map;
	}
	
	/**
	 * Null or empty fileName downloads every entry, otherwise only the exact name; each goes
	 * through ftpDown's temp-folder copy.
	 */
	public List<File> downloadFile(String remoteP,String path, String fileName) {
		List<File> filelist = new ArrayList<File>();
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		try {
			changeWorkingDirectory(remoteP, "/");
			FTPFile[] files = client.listFiles();

			for (FTPFile file : files) {
				if(fileName != null && !fileName.equals("")) {
					if(file.getName().equals(fileName))
						ftpDown(path, file,filelist);
				} else {
					ftpDown(path, file,filelist);
				}
			}

			client.logout();
		} catch (IOException e) {
			logger.error("FtpClient.downloadFile " +e.getMessage());
		}
		
		
		return filelist;
	}

	/**
	 * Each pattern goes through compare, so a file matching two patterns is downloaded and listed
	 * twice; a null or empty list downloads nothing.
	 */
	public List<File> downloadFile(String remoteP,String path, List<String> fileNameList) {
		List<File> filelist = new ArrayList<File>();
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		try {
			changeWorkingDirectory(remoteP, "/");
			FTPFile[] files = client.listFiles();

			for (FTPFile file : files) {
				if(!CollectionUtils.isEmpty(fileNameList)) {
					for(String fileName : fileNameList) {
						if(compare(file.getName(), fileName)) {
							ftpDown(path, file,filelist);
						}
					}
				} 
			}

			client.logout();
		} catch (IOException e) {
			logger.error("FtpClient.downloadFile " +e.getMessage());
		}
		
		return filelist;
	}
	
	/**
	 * 比较文件名与模式是否匹配，模式中的'?'匹配任意单个字符
	 */
	private static boolean compare(String str, String str2) {  
        try{  
            // Lengths must match because '?' stands for exactly one character: "rpt_??.csv"
            // matches "rpt_01.csv" but not "rpt_1.csv". Either argument null gives false.
            if ((str!=null)&&(str2!=null)){  
                if (str.length()!=str2.length()){  
                    return false;  
                }else{  
                    for(int i=0;i<str2.length();i++){  
                        String c1 = String.valueOf(str.charAt(i));  
                        String c2 = String.valueOf(str2.charAt(i));  
                        if (c2.equals("?")||c1.equals(c2)){  
                            continue;  
                        }else{  
                            return false;  
                        }  
                    }  
                    return true;  
                }  
            }  
        }catch(Exception ex){  
            ex.printStackTrace();  
            return false;  
        }  
        return false;  
    }
	/**
	 * 解决步骤： 1.建临时目录（单层目录结构）： 2.下载远程文件： 3.复制临时目录文件到原子父目录： 4.删除临时目录的文件：
	 * 5.删除临时目录：
	 * 
	 */
	private void ftpDown(String path, FTPFile file,List<File> filelist) {
		try {
			// The temp folder under path is shared by every ftpDown call; deleting it only
			// succeeds once it is empty.
			File tempDir = new File(path + "/temp/");
			if (!tempDir.exists()) {
				tempDir.mkdirs();
			}
			File tempFtpDownFile = resolveLocalFile(path + "/temp/", file.getName());
			OutputStream tempOs = new FileOutputStream(tempFtpDownFile);
			try {
				// On refusal the empty temp file and folder are left behind and nothing is added.
				if (!client.retrieveFile(file.getName(), tempOs)) {
					return;
				}
			} finally {
				tempOs.close();
			}

			File atomicFile = resolveLocalFile(path + "/", file.getName());
			// The final file in path is written only after the whole remote file has arrived in
			// temp.
			FileUtils.copyFile(tempFtpDownFile, atomicFile);
			filelist.add(atomicFile);

			tempFtpDownFile.delete();
			tempDir.delete();
		} catch (FileNotFoundException e) {
			logger.error("FtpClient.downloadFile " +e.getMessage());
		} catch (IOException e) {
			logger.error("FtpClient.downloadFile " +e.getMessage());
		}
	}

	/**
	 * 根据本地目录与远程文件名得到本地文件，文件必须位于该本地目录之内
	 */
	private static File resolveLocalFile(String dirPrefix, String name) throws IOException {
		// Canonical paths resolve "..", so a name like "../x", or one resolving to the directory
		// itself, throws; the non-canonical target is returned.
		File base = new File(dirPrefix).getCanonicalFile();
		File target = new File(dirPrefix + name);
		File canonical = target.getCanonicalFile();
		if (StringUtils.isBlank(name) || canonical.equals(base)
				|| !canonical.toPath().startsWith(base.toPath())) {
			throw new IOException("invalid remote file name: " + name);
		}
		return target;
	}

	/**
	 * Enters each separator-delimited segment from the current directory, creating missing ones;
	 * the result reflects only the last segment. Blank remoteP changes nothing and returns false,
	 * and split treats separator as a regex.
	 */
	public boolean changeWorkingDirectory(String remoteP,String separator) throws IOException {
		boolean flag = false;
		if(!StringUtils.isBlank(remoteP)){
			String[] remotePath = remoteP.split(separator);
			
		    
			for (String dir : remotePath) {
				flag = client.changeWorkingDirectory(dir);
				if (!flag) {
					client.makeDirectory(dir);
					flag = client.changeWorkingDirectory(dir);
				}
				
			}
		}
	    return flag;
	}

	
	public void uploadFile(String remoteP, String fileName, InputStream targetInputStream)
			throws IllegalStateException, FileNotFoundException, IOException {
		changeWorkingDirectory(remoteP, "/");
		// The stream is closed even after a refused store, and only then does the refusal surface
		// as an IOException.
		boolean stored = client.storeFile(fileName, targetInputStream);
		client.logout();

		targetInputStream.close();
		if (!stored) {
			throw new IOException("ftp upload of " + fileName + " refused");
		}
	}
	

	/**
	 * 上传文件，先以临时文件(.tmp)形式上传到远程ftp，成功后再重命名为正式文件
	 * 
	 * @param remoteP 远程目录
	 * @param fileName 正式文件名
	 * @param targetInputStream 要上传的文件流
	 */
	public void uploadFileBeforeTemp(String remoteP, String fileName,
			InputStream targetInputStream) throws IllegalStateException,
			FileNotFoundException, IOException {
		changeWorkingDirectory(remoteP, "/");

		// Storing under fileName plus ".tmp" first means fileName itself appears only on rename,
		// e.g. report.csv is stored as report.csv.tmp and then renamed.
		String temFileName = fileName + ".tmp";

		boolean stored = client.storeFile(temFileName, targetInputStream);
		if (stored) {
			if (logger.isInfoEnabled()) {
				logger.info("临时文件" + temFileName + "成功上传至ftp://" + host
						+ "服务器");
			}
			// A failed rename is only logged; the .tmp file stays on the server and no exception
			// follows.
			if (client.rename(temFileName, fileName)) {
				if (logger.isInfoEnabled()) {
					logger.info("临时文件" + temFileName + "重命名为正式文件"
							+ fileName);
				}
			} else {
				if (logger.isErrorEnabled()) {
					logger.error("临时文件" + temFileName + "重命名为形式文件"
							+ fileName + "失败");
				}
			}
		}
		
		client.logout();

		targetInputStream.close();
		if (!stored) {
			throw new IOException("ftp upload of " + temFileName + " refused");
		}
	}

	public FtpClient() {

	}

	/**
	 * Connects at once; configuration or connection problems surface as IllegalArgumentException.
	 */
	public FtpClient(String serverKey) {
		this.connectServer(serverKey);
	}

	/**
	 * 连接FTP服务器
	 * 
	 * @param serverKey 标识
	 */
	public void connectServer(String serverKey) {
		try {
			host = GetConfig.getPropertyValue("host_" + serverKey);
			user = GetConfig.getPropertyValue("username_" + serverKey);
			pwd = GetConfig.getPropertyValue("password_" + serverKey);
			port = Integer.parseInt(GetConfig.getPropertyValue("port_" + serverKey));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
		try {
			client.connect(host, port);
			client.login(user, pwd);
			// 获得默认工作路径
			rootDirectory = client.printWorkingDirectory();
			// rootDirectory, with quotes stripped, is what createWorkDirectoryIfExist and
			// moveFiles return to, so those need this connect path.
			rootDirectory = rootDirectory.replaceAll("\"", "");
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * 判断目录是否存在
	 * 
	 * @param path 指定目录
	 * @return true 存在，false 不存在
	 */
	public boolean isWorkingDirectoryExist(String path)throws IOException {
		// formatPath drops a leading '/', so the check walks from the current directory, stops at
		// the first missing segment and leaves the client wherever the walk ended.
		path = formatPath(path);
		String[] remotePath = path.split("/");
		for (String dir : remotePath) {
			if (!client.changeWorkingDirectory(dir)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 切换目录，不存在的目录将被创建
	 * 
	 * @param path 指定目录
	 * @return 是否切换成功
	 * @throws IOException
	 */
	public boolean changeWorkingDirectory(String path) throws IOException {
		// Same walk as isWorkingDirectoryExist but creates missing segments; the result is that of
		// the last segment only.
		String[] remotePath = formatPath(path).split("/");
		boolean result = false;
		for (String dir : remotePath) {
			boolean tem = client.changeWorkingDirectory(dir);
			if (!tem) {
				client.makeDirectory(dir);
				result = client.changeWorkingDirectory(dir);
			} else {
				result = tem;
			}
		}
		
		return result;
	}

	/**
	 * Trims, turns backslashes into '/', drops one trailing '/', then adds or strips one leading
	 * '/': "/a/b/" gives "a/b" when isFromRoot is false and "/a/b" when true. A null or empty path
	 * fails the assertion.
	 */
	private static String formatPath(String path, boolean isFromRoot) {
		Assert.isTrue(null != path && !"".equals(path));
		String newPath = path.trim().replaceAll("\\\\", "/");
		if (newPath.endsWith("/")) {
			newPath = newPath.substring(0, newPath.length() - 1);
		}
		if (isFromRoot) {
			return newPath.indexOf("/") == 0 ? newPath : "/" + newPath;
		} else {
			return newPath.indexOf("/") == 0 ? newPath.substring(1, newPath.length()) : newPath;
		}
	}

	/**
	 * 格式化路径
	 * 
	 * @param path 路径
	 * @return 路径
	 */
	private static String formatPath(String path) {
		return formatPath(path, false);
	}

	/**
	 * 释放客户端
	 */
	public void disconnect() {
		// Does nothing when not connected; if logout throws, the error is logged and disconnect is
		// skipped.
		if (null != client && client.isConnected()) {
			try {
				client.logout();
				client.disconnect();
			} catch (IOException e) {
				logger.error("释放FTP连接失败", e);
			}
		}
	}

	private static String getFileExtension(String fileName) {
		if(StringUtils.isBlank(fileName)){
			return "";
		}
		// Suffix from the last dot, e.g. "a.b.tmp" gives ".tmp"; no dot or a blank name gives "".
		int lastIndexOf = fileName.lastIndexOf(".");
		return (-1 == lastIndexOf) ? "" : fileName.substring(lastIndexOf);
	}

	/**
	 * 下载远程指定目录的全部文件到本地目录
	 * 
	 * @param remoteDir 远程目录
	 * @param localDir 本地目录
	 * @param skipTmp 跳过后缀是.tmp的临时文件
	 * @return 被下载到本地的文件集合
	 */
	public List<File> downloadFiles2Local(String remoteDir, String localDir, boolean skipTmp) {
		// 容器
		List<File> localFiles = new ArrayList<File>();
		// 本地路径标准化
		localDir = formatPath(localDir, new File(localDir.trim()).isAbsolute());
		// 本地目录
		File file = new File(localDir);
		// 判断本地目录是否存在，如果不存在则创建
		if (!file.exists()) {
			file.mkdirs();
		}
		// 判单远程目录是否存在，如果存在则进入，如果不存在则不进行任何下载操作
		try {
			// changeWorkingDirectory creates missing segments, so this early return happens only
			// when even creation fails.
			if (!this.changeWorkingDirectory(remoteDir)) {
				return localFiles;
			}
		} catch (IOException e) {
			logger.error("ftp客户端切换工作目录失败");
			return localFiles;
		}
		/*
		 * 2.解析远程目录中的文件列表
		 */
		FTPFile[] listFiles;
		String remoteFileName;
		try {
			listFiles = client.listFiles();
		} catch (IOException e1) {
			logger.error("ftp客户端获取文件列表");
			return localFiles;
		}
		// An empty remote directory also returns the empty list.
		if (null == listFiles || listFiles.length < 1) {
			return localFiles;
		} else {
			for (FTPFile remoteFile : listFiles) {
				remoteFileName = remoteFile.getName();
				// With skipTmp, files still named .tmp, as uploadFileBeforeTemp leaves them
				// mid-upload, are ignored; the check ignores case.
				if (skipTmp && getFileExtension(remoteFileName).equalsIgnoreCase(".tmp")) {
					continue;
				}
				/*
				 * 3.下载
				 */
				OutputStream outputStream = null;
				try {
					File localFile = resolveLocalFile(localDir + "/", remoteFileName);
					outputStream = new FileOutputStream(localFile);
					// A refused transfer skips the list but keeps the local file, which the
					// finally block still closes.
					if (!client.retrieveFile(remoteFileName, outputStream)) {
						continue;
					}
					outputStream.flush();
	
					localFiles.add(localFile);
				} catch (IOException e) {
					continue;
				} finally {
					if (null != outputStream) {
						try {
							outputStream.close();
						} catch (IOException e) {
							logger.error("关闭文件流失败");
						}
					}
				}
			}
		}
		return localFiles;
	}

	/**
	 * 创建工作目录（支持在原始目录基础上的创建）
	 * @param path
	 * @throws IOException
	 */
	public void createWorkDirectoryIfExist(String path) throws IOException {
			// Starts from rootDirectory so path is created relative to the login directory,
			// entering or making each segment and leaving the client in the last one.
			path = formatPath(path);
			client.changeWorkingDirectory(rootDirectory);
			for (String dir : path.split("/")) {//注意，是 String的split
				// Empty segments, as from "a//b", are skipped.
				if (dir.equals("")) {
					continue;
				}
				// dir是否存在
				if (!client.changeWorkingDirectory(dir)) {
					client.makeDirectory(dir);
					client.changeWorkingDirectory(dir);
				}
				// 否则不进行任何操作
			}
	}

	/**
	 * Moves one file between directories taken relative to rootDirectory, through a .tmp name:
	 * fromDir "in", toDir "done", fileName "f.txt" renames in/f.txt to done/f.txt.tmp, then to
	 * done/f.txt. Rename results are not checked and errors are only logged.
	 */
	public void moveFiles(String fromDir, String toDir, String fileName) {
		fromDir = formatPath(fromDir, false);
		toDir = formatPath(toDir, false);

		String srcPath = fromDir + "/" + fileName;
		String destTempPath = toDir + "/" + fileName + ".tmp";
		String destPath = toDir + "/" + fileName;

		try {
			this.createWorkDirectoryIfExist(toDir);
			// createWorkDirectoryIfExist leaves the client inside toDir, so it goes back to
			// rootDirectory before the relative renames.
			this.client.changeWorkingDirectory(rootDirectory);
			
			// 先移动为临时文件，再重命名为正式文件
			client.rename(srcPath, destTempPath);
			client.rename(destTempPath, destPath);
			
		} catch (IOException e) {
			logger.error("移动文件失败", e);
		}
	}

	/**
	 * ftp移动文件
	 * 
	 */
	public void moveFile(List<String> fileNames,String sourcePath,String destPath) throws IOException {
		// destPath is made in the current directory, and renames climb out of sourcePath with one
		// "../" per segment, e.g. "in/day" gives "../../"; sourcePath must not start with '/', or
		// the empty first segment adds an extra "../".
		client.makeDirectory(destPath);
		// 文件路径的层次
		int arrLength = sourcePath.split("/").length;
		StringBuffer buff = new StringBuffer("");
		for (; arrLength > 0; arrLength--) {
			buff.append("../");
		}
		changeWorkingDirectory(sourcePath, "/");// 改变路径
		for (String name : fileNames) {
			client.rename(name, buff+destPath + "/" + name);
			// Each server reply to a rename goes to standard output, not the logger.
			showServerReply(client);
			
		}
		
		client.logout();
	}
	
	private void showServerReply(FTPClient ftpClient) {        
        String[] replies = ftpClient.getReplyStrings();        
        if (replies != null && replies.length > 0) {        
            for (String aReply : replies) {        
                System.out.println("SERVER: " + aReply);        
            }        
        }        
    }  
    
    /**
	 * 判断对应目录下是否有文件
	 * 
	 */
    public boolean isFileExists(String remoteP,String fileName) {
		// Returns true as soon as the name is found, before logout, so the session stays open
		// then; when not found it logs out and returns false.
		try {
			changeWorkingDirectory(remoteP, "/");
			FTPFile[] files = client.listFiles();
			for (FTPFile file : files) {
				if(file.getName()!=null&&file.getName().equals(fileName)){
					return true;
				}
			}
			client.logout();
		} catch (IOException e) {
			logger.error("FtpClient.downloadFile " +e.getMessage());
		}
		return false;
	}
    
    
    
}
