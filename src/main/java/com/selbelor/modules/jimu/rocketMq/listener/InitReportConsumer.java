/*
 * Consumes JSON sharing messages from the inputReport channel and dispatches on shareType. report
 * and print/jimu both share Jimu reports, work shares dashboard work for the accounts, and
 * print/ureport saves print files by name. Failures are logged with the raw message body and
 * rethrown.
 */
package com.selbelor.modules.jimu.rocketMq.listener;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.dashboard.service.DashboardService;
import com.selbelor.modules.jimu.rocketMq.InitReportSink;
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
public class InitReportConsumer {

    private static final Logger log = LoggerFactory.getLogger(InitReportConsumer.class);

    @Autowired
    private JimuReportDtoService jimuReportDtoService;

    @Autowired
    private DashboardService dashboardService;

    @Autowired
    private UreportDatabaseProvider ureportDatabaseProvider;

    @StreamListener(InitReportSink.INIT_TABLE_SINK)
    public void receive(String msgBody) {
        try {
            // A blank body is skipped silently.
            if (StringUtils.isBlank(msgBody)) {
                return;
            }
            JSONObject body = JSONObject.parseObject(msgBody);
            log.info("接收消息,消息内容:" + body.toJSONString());

            // Both lists are parsed even when the branch taken ignores reportId, as the work and
            // ureport branches do.
            List<String> account = JSONObject.parseArray(body.getString("elsAccount"), String.class);
            List<String> reportId = JSONObject.parseArray(body.getString("reportId"), String.class);
            String shareType = body.getString("shareType");
            // For example, {"shareType":"work","elsAccount":["A1"]} calls shareElsWork(["A1"]),
            // while an unknown shareType does nothing.
            if ("report".equals(shareType)) {
                jimuReportDtoService.shareElsReport(account, reportId);
            } else if ("work".equals(shareType)) {
                dashboardService.shareElsWork(account);
            } else if ("print".equals(shareType)) {
                String printType = body.getString("printType");
                // This print branch matches InitPrintReportConsumer, so a print message behaves
                // the same on either channel.
                if ("ureport".equals(printType)) {
                    List<String> ureportName = JSONObject.parseArray(body.getString("ureportName"), String.class);
                    ureportDatabaseProvider.savePrintFile(ureportName, account);
                } else if ("jimu".equals(printType)) {
                    jimuReportDtoService.shareElsReport(account, reportId);
                }
            }
        } catch (Exception e) {
            log.error("InitReportConsumer_receive_msgBody:" + msgBody, e);
            // Rethrowing lets the failure reach the stream binder. No throws clause is needed
            // because only unchecked exceptions can arise in the try block.
            throw e;
        }
    }
}
