/*
 * Downloads files from an FTP server through one Apache Commons Net client held per instance.
 * Callers construct it, call ftpConnection, run downloadFile or downloadFileToStreamm any number
 * of times, and finish with ftpClose. Both download methods throw when no client is connected. The
 * connection runs in passive mode with binary file type and stream transfer mode.
 */
package com.selbelor.modules.extend.api.utils;

import com.selbelor.common.exception.ELSBootException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FTPUtils {
    /**
     * FTP默认端口
     */
    private static final int DEFAULT_PORT = 21;

    private static final Logger log = LoggerFactory.getLogger(FTPUtils.class);
    /**
     * FTP地址
     */
    private String host;
    /**
     * FTP端口
     */
    private int port;
    /**
     * FTP用户名
     */
    private String username;
    /**
     * FTP密码
     */
    private String password;

    /***
     * ftp超时时间（毫秒），默认120s
     */
    private int timeOut = 120 * 1000;

    /**
     * ftp编码
     */
    private String encoding = "GBK";

    /**
     * 核心ftp用于与ftp服务器交互
     */
    private FTPClient ftpClient = null;

    /**
     * A null timeout keeps the 120000 ms default and a blank encoding keeps GBK; the port is used
     * as given, so DEFAULT_PORT is only the client's fallback.
     */
    public FTPUtils(String host, int port, String username, String password, Integer timeOut, String encoding) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        if (null != timeOut) {
            this.timeOut = timeOut;
        }
        if (StringUtils.isNotBlank(encoding)) {
            this.encoding = encoding;
        }
    }


    // 连接FTP
    public void ftpConnection() throws IOException {
        // Each call builds a fresh client and drops the reference to any earlier one, so call
        // ftpClose before reconnecting.
        ftpClient = new FTPClient();
        try {
            //设置默认端口号
            ftpClient.setDefaultPort(DEFAULT_PORT);
            //设置连接超时时间
            ftpClient.setConnectTimeout(timeOut);
            //设置传输超时时间
            ftpClient.setDefaultTimeout(timeOut);
            // One timeout value covers connect, the control socket default and data transfers.
            ftpClient.setDataTimeout(timeOut);
            //设置编码
            ftpClient.setControlEncoding(encoding);
            //开始连接
            ftpClient.connect(host, port);
            // 登录
            ftpClient.login(username, password);
            // 获取响应码
            int replyCode = ftpClient.getReplyCode();
            // The reply code is the one from the login command, so a rejected login disconnects
            // and fails here.
            if (!FTPReply.isPositiveCompletion(replyCode)) {
                // 登录失败则断开连接
                ftpClient.disconnect();
                throw new ELSBootException("FTP连接失败！");
            }
            //使用被动模式设为默认
            ftpClient.enterLocalPassiveMode();
            //二进制文件支持
            ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
            //设置以流的方式进行传输
            ftpClient.setFileTransferMode(FTPClient.STREAM_TRANSFER_MODE);

            return;
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, including the ELSBootException thrown above, leaves as an
            // ELSBootException with this message and the cause attached.
            throw new ELSBootException("FTP连接异常", e);
        }
    }

    // 关闭FTP
    public void ftpClose() throws IOException {
        // Does nothing when never connected or already disconnected.
        if (ftpClient != null && ftpClient.isConnected()) {
            ftpClient.logout();
            ftpClient.disconnect();
        }
    }


    /**
     * @param localPath    下载到本地的目录
     * @param localFileName    下载到本地的文件名称
     * @param ftpFilePath  下载文件的地址包括名称
     */
    public void downloadFile(String localPath, String localFileName, String ftpFilePath) throws IOException {

        if (ftpClient != null && ftpClient.isConnected()) {
            OutputStream os = null;
            //创建本地文件
            File localFile = new File(localPath + "/" + localFileName);
            //如果文件父目录不存在则创建
            if(!localFile.getParentFile().exists()){
                localFile.getParentFile().mkdirs();
                // FileOutputStream creates or truncates the file anyway, so createNewFile matters
                // only when the parent folder was just made.
                localFile.createNewFile();
            }

            os = new FileOutputStream(localFile);
            // Encoding and decoding with the control encoding leaves the path unchanged for
            // characters that charset can represent.
            boolean isFind = ftpClient.retrieveFile(new String(ftpFilePath.getBytes(encoding), encoding), os);
            // A missing server file leaves an empty local file, so it is deleted before throwing.
            if (!isFind) {
                //未找到文件，删除本地文件
                os.close();
                localFile.delete();
                throw new ELSBootException("未找到文件："+"["+ftpFilePath+"]");
            }
            os.close();
            return ;
        } else {
            throw new ELSBootException("请先调用ftpConnection，连接FTP。");
        }
    }

    /**
     * ftp文件下载
     *
     * @param os         下载输出流
     * @param ftpFilePath 下载文件的地址包括名称
     */
    public boolean downloadFileToStreamm(OutputStream os, String ftpFilePath) throws IOException {

        if (ftpClient != null && ftpClient.isConnected()) {
            // Reports a missing file as false instead of throwing, and leaves the stream open for
            // the caller to close.
            return ftpClient.retrieveFile(new String(ftpFilePath.getBytes(encoding), encoding), os);
        } else {
            throw new ELSBootException("请先调用ftpConnection，连接FTP。");
        }
    }


}
