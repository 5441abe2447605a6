/*
 * Wraps an injected AsrClient for one-sentence speech recognition and adds an MP3 duration helper.
 * computeFileLength copies an upload into a temporary file via transferToFile, reads its track
 * length with jaudiotagger and removes the copy in a finally block. audioToText takes audio that
 * is already Base64-encoded, fills the request with defaults wherever the TencentTranslateDto
 * leaves a field null or blank, and returns the raw response as JSON. Both public methods report
 * every caught exception as an ELSBootException whose message starts with the translated "语音文件异常"
 * text.
 */
package com.selbelor.modules.translate.util;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.translate.dto.TencentTranslateDto;
import com.tencentcloudapi.asr.v20190614.AsrClient;
import com.tencentcloudapi.asr.v20190614.models.SentenceRecognitionRequest;
import com.tencentcloudapi.asr.v20190614.models.SentenceRecognitionResponse;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.jaudiotagger.audio.mp3.MP3AudioHeader;
import org.jaudiotagger.audio.mp3.MP3File;
import org.springframework.web.multipart.MultipartFile;

@Slf4j
public class TencentUtils {
    private final AsrClient client;

    public TencentUtils(AsrClient asrClient) {
        this.client = asrClient;
    }

    /**
     * 获取文件的播放秒数
     */
    public int computeFileLength(MultipartFile uploadFile) {
        File temFile = null;
        try {
            temFile = transferToFile(uploadFile);
            // This ELSBootException is itself caught by the block below and rethrown with its
            // message appended after the prefix.
            if (null == temFile)
                throw new ELSBootException(I18nUtil.translate("i18n_alert_UWQIIH_52a368ab", "语音文件异常"));
            MP3File file = new MP3File(temFile);
            MP3AudioHeader audioHeader = (MP3AudioHeader) file.getAudioHeader();
            // The track length is the duration of the MP3 stream in whole seconds.
            return audioHeader.getTrackLength();
        } catch (Exception e) {
            log.error(":::文件异常==>{}", e);
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UWQIIH_52a368ab", "语音文件异常") + ":" + e.getMessage());
        } finally {
            // The temp file is deleted as soon as the length has been read; only if that fails is
            // it scheduled for deletion at JVM exit.
            if (null != temFile && !temFile.delete())
                temFile.deleteOnExit();
        }
    }


    /**
     * MultipartFile转文件，失败时返回null
     */
    private File transferToFile(MultipartFile multipartFile) {
        // Stays null if createTempFile fails, because IOException is swallowed here;
        // computeFileLength turns that null into an error.
        File file = null;
        try {
            String originalFilename = multipartFile.getOriginalFilename();
            // The name is split on the last dot, so a name like a.b.mp3 gives suffix ".mp3". A name
            // with no dot gets no suffix, and createTempFile then uses its default.
            int dot = originalFilename.lastIndexOf('.');
            String prefix = dot < 0 ? originalFilename : originalFilename.substring(0, dot);
            String suffix = dot < 0 ? null : originalFilename.substring(dot);
            // createTempFile requires a prefix of at least three characters, so shorter ones are padded.
            file = File.createTempFile(prefix.length() < 3 ? prefix + "___" : prefix, suffix);
            multipartFile.transferTo(file);
        } catch (IOException iOException) {}
        return file;
    }


    /**
     * 语音转文字请求 一句话识别
     */
    public String audioToText(String base64text, Integer dataLength, TencentTranslateDto translateDto) {
        String identificationResults = null;
        try {
            Map<String, Object> postParam = new HashMap<>();
            //公共参数
            postParam.put("Action", "SentenceRecognition");
            postParam.put("Version", "2019-06-14");
            postParam.put("ProjectId", 0);

            //请求接口 参数 进行默认 检测
            postParam.put("SubServiceType",ObjectUtil.defaultIfNull(translateDto.getSubServiceType(),2));
            postParam.put("EngSerViceType",StrUtil.blankToDefault(translateDto.getEngSerViceType(),"16k_zh"));
            postParam.put("SourceType",1);
            postParam.put("VoiceFormat",StrUtil.blankToDefault(translateDto.getVoiceFormat(),"mp3"));
            // Each request gets a fresh unique key from IdWorker.
            postParam.put("UsrAudioKey", IdWorker.getIdStr());
            postParam.put("Data", base64text);
            postParam.put("DataLen",dataLength);
            postParam.put("FilterDirty",ObjectUtil.defaultIfNull(translateDto.getFilterDirty(), 0));
            postParam.put("FilterModal", ObjectUtil.defaultIfNull(translateDto.getFilterModal(), 0));
            postParam.put("FilterPunc", ObjectUtil.defaultIfNull(translateDto.getFilterPunc(), 0));
            postParam.put("ConvertNumMode", ObjectUtil.defaultIfNull(translateDto.getConvertNumMode(), 1));
            postParam.put("WordInfo",ObjectUtil.defaultIfNull(translateDto.getWordInfo(), 0));

            // The map is serialized to JSON and parsed back into the SDK request, so its keys must
            // match the request model's field names exactly.
            SentenceRecognitionRequest req = SentenceRecognitionRequest.fromJsonString(JSON.toJSONString(postParam), SentenceRecognitionRequest.class);
            SentenceRecognitionResponse resp = this.client.SentenceRecognition(req);
            // toJsonString is the static serializer shared by SDK models, so calling it through
            // the request class still serializes the response.
            identificationResults = SentenceRecognitionRequest.toJsonString(resp);
            return identificationResults;
        } catch (Exception e) {
            log.error(":::上传文件转语音出错===>{}", e);
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UWQIIH_52a368ab", "语音文件异常") + ":" + e.getMessage());
        }
    }


}
