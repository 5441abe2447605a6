package com.selbelor.modules.attachment.oss.service;

import com.selbelor.modules.template.vo.TemplateHeadVO;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * IAttachmnetService
 *
 */
public interface IAttachmnetService {

    /**
     * 附件上传
     *
     * @param uploadFile
     * @param remothPath
     * @return 返回唯一ossKey
     * @throws IOException
     */
    String uploadFile(MultipartFile uploadFile, String remothPath) throws IOException;

    /**
     * 附件下载
     *
     * @param outputStream 该输出流返回前端
     * @param filePath     文件路径
     * @throws FileNotFoundException
     * @throws Exception
     */
    void downloadFile(OutputStream outputStream, String filePath) throws FileNotFoundException, Exception;

    /**
     * 根据ossKey删除文件
     *
     * @param filePath 附件存储路径
     */
    void delete(String filePath);

    /**
     * 根据ossKey批量删除文件
     *
     * @param ossKeyList
     */
    void deleteBatch(List<String> ossKeyList);

    /**
     * 生成js代码
     *
     * @param savePathDir 存储目录
     * @param headVO      模板头信息
     */
    public void generatorJs(String savePathDir, TemplateHeadVO headVO);

}
