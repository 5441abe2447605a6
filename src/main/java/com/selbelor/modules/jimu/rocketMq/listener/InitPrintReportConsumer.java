/*
 * Consumes JSON messages from the inputPrintReport channel and, for print sharing, passes account
 * and report lists either to the ureport file provider or to the Jimu report service. Any failure
 * is logged with the raw message body and then rethrown to the stream binder.
 */
package com.selbelor.modules.jimu.rocketMq.listener;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.jimu.rocketMq.InitPrintReportSink;
import com.selbelor.modules.jimu.service.JimuReportDtoService;
import com.selbelor.ureport.UreportDatabaseProvider;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.stream.annotation.StreamListener;
import org.springframework.stereotype.Component;

@Component
public class InitPrintReportConsumer {

    private static final Logger log = LoggerFactory.getLogger(InitPrintReportConsumer.class);

    @Autowired
    private JimuReportDtoService jimuReportDtoService;

    @Autowired
    private UreportDatabaseProvider ureportDatabaseProvider;

    @StreamListener(InitPrintReportSink.INIT_TABLE_SINK)
    public void receive(String msgBody) {
        try {
            // A blank body is dropped without logging or error.
            if (StringUtils.isBlank(msgBody)) {
                return;
            }
            JSONObject body = JSONObject.parseObject(msgBody);
            log.info("接收消息,消息内容:" + body.toJSONString());

            // elsAccount and reportId are read as text and parsed as JSON string arrays, for
            // example ["A1","A2"]. Both are parsed even when the branch taken does not use them.
            List<String> account = JSONObject.parseArray(body.getString("elsAccount"), String.class);
            List<String> reportId = JSONObject.parseArray(body.getString("reportId"), String.class);
            String shareType = body.getString("shareType");
            // Only shareType print is handled. Any other shareType, and any printType other than
            // ureport or jimu, ends with no action.
            if ("print".equals(shareType)) {
                String printType = body.getString("printType");
                if ("ureport".equals(printType)) {
                    List<String> ureportName = JSONObject.parseArray(body.getString("ureportName"), String.class);
                    ureportDatabaseProvider.savePrintFile(ureportName, account);
                } else if ("jimu".equals(printType)) {
                    jimuReportDtoService.shareElsReport(account, reportId);
                }
            }
        } catch (Exception e) {
            log.error("InitReportConsumer_receive_msgBody:" + msgBody, e);
            // Precise rethrow lets this compile without a throws clause, because the try block
            // throws only unchecked exceptions. Adding a call that throws a checked exception
            // would need one.
            throw e;
        }
    }
}
