/*
 * Records an incoming application and then mails a notice about it. Each public submit method
 * stamps the record with a fixed account and its application type, saves it, and passes it to
 * sendMail. sendMail rewrites two fields into readable text, fetches the mail server settings for
 * the same fixed account, and renders one template. It then tries each server setting in turn
 * until one delivery succeeds. The recipient sets are static and shared by every call, and they
 * are filled once when the class loads.
 */
package com.selbelor.modules.apply.service.impl;

import cn.hutool.extra.mail.MailAccount;
import cn.hutool.extra.mail.MailUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.apply.entity.ElsApplyTable;
import com.selbelor.modules.apply.enumerate.ElsApplyTypeEnum;
import com.selbelor.modules.apply.mapper.ElsApplyTableMapper;
import com.selbelor.modules.apply.rpc.service.OrderInvokeBaseRpcService;
import com.selbelor.modules.apply.service.ElsApplyTableService;

import freemarker.cache.ClassTemplateLoader;
import freemarker.cache.NullCacheStorage;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateExceptionHandler;

import java.io.StringWriter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @desc Demo申请，套餐使用申请服务类
 */
@Service
public class ElsApplyTableServiceImpl extends BaseServiceImpl<ElsApplyTableMapper, ElsApplyTable> implements ElsApplyTableService {

    @Resource
    private OrderInvokeBaseRpcService orderInvokeBaseRpcService;

    /**
     * Primary recipients of every notice; they are passed to MailUtil as the To list.
     */
    private static Set<String> tos = new HashSet<>();
    /**
     * Copy recipients of every notice; they are passed as the Cc list.
     */
    private static Set<String> ccs = new HashSet<>();

    static {
        tos.add("support@mail.example");
        ccs.add("staff.one@mail.example");
        ccs.add("staff.two@mail.example");
        ccs.add("staff.three@mail.example");
    }

    @Override
    public void sendMessage(ElsApplyTable apply) {
        // Clearing the id lets save insert a new row with a generated key instead of reusing one
        // supplied by the caller.
        apply.setId(null);
        apply.setElsAccount("100000");
        apply.setApplyType(ElsApplyTypeEnum.MESSAGE.getValue());
        // 保存申请信息
        this.save(apply);
        // 发送邮件
        sendMail(apply);
    }

    @Override
    public void submitDemo(ElsApplyTable apply) {
        apply.setId(null);
        apply.setElsAccount("100000");
        apply.setApplyType(ElsApplyTypeEnum.DEMO.getValue());
        // 保存申请信息
        this.save(apply);
        // 发送邮件
        sendMail(apply);
    }

    @Override
    public void submitUse(ElsApplyTable apply) {
        apply.setId(null);
        apply.setElsAccount("100000");
        apply.setApplyType(ElsApplyTypeEnum.USE.getValue());
        // 保存申请信息
        this.save(apply);
        // 发送邮件
        sendMail(apply);
    }

    private void sendMail(ElsApplyTable apply) {
        // The record has already been saved, so this rewrite and the demand rewrite below change
        // only the mail content and not the stored row.
        String visitDemon = "1".equals(apply.getVisitDemon()) ? "是" : "否";
        apply.setVisitDemon(visitDemon);
        // Demand holds a JSON object of option names mapped to flags. For
        // {"A":"1","B":"0","其他":"xyz"} the result is "A，xyz", in whatever order keySet returns the
        // keys.
        JSONObject jsonObject = StringUtils.isNotBlank(apply.getDemand()) ? JSONObject.parseObject(apply.getDemand()) : new JSONObject();
        StringBuilder builder = new StringBuilder();
        for (String key : jsonObject.keySet()) {
            String value = jsonObject.getString(key);
            if("1".equals(value) && !"其他".equals(key)) {
                if(StringUtils.isNotBlank(builder)) {
                    builder.append("，");
                }
                builder.append(key);
            } else if("其他".equals(key)) {
                // The free-text "其他" entry gets a separator only when it has text and something
                // already precedes it.
                if(StringUtils.isNotBlank(builder) && StringUtils.isNotBlank(value)) {
                    builder.append("，");
                }
                builder.append(value);
            }
        }
        apply.setDemand(builder.toString());
        List<ElsEmailConfigDTO> list = orderInvokeBaseRpcService.getEmailConfigs("100000");
        // Only a log entry is written here. With an empty list the loop below runs zero times, so
        // no mail is sent.
        if (CollectionUtils.isEmpty(list)) {
            log.error("缺少邮箱配置...");
        }
        Configuration configuration = new Configuration(Configuration.VERSION_2_3_28);
        // With the null cache storage, the template is read again from the classpath /templates
        // folder on every call.
        configuration.setTemplateLoader(new ClassTemplateLoader(ElsApplyTableServiceImpl.class, "/templates"));
        configuration.setDefaultEncoding("UTF-8");
        configuration.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
        configuration.setCacheStorage(NullCacheStorage.INSTANCE);
        try {
            Template template = configuration.getTemplate("applyTemplate.ftl");
            JSONObject objectJSON = SysUtil.objectToJSON(apply);
            // One account object is reused for every configuration, and each pass overwrites all
            // five of its fields.
            MailAccount account = new MailAccount();
            // 依次尝试各邮箱配置，直到发送成功
            for (ElsEmailConfigDTO dto : list) {
                account.setHost(dto.getEmailHost());
                // Falls back to the standard SMTP port when the configuration has none.
                account.setPort(null == dto.getEmailPort() ? 25 : dto.getEmailPort());
                account.setFrom(dto.getEmailUsername());
                account.setUser(dto.getEmailUsername());
                account.setPass(dto.getEmailPassword());
                boolean result = sendEmail(template, objectJSON, account);
                if(result) {
                    break;
                }
            }
        } catch (Exception e) {
            log.error("获取模板失败或者模板渲染失败:", e);
        }
    }

    private boolean sendEmail(Template template, JSONObject objectJSON, MailAccount account) {
        try {
            StringWriter stringWriter = new StringWriter();
            // The rethrow handler makes a rendering error throw here. The error is caught below,
            // so the next configuration is tried.
            template.process(objectJSON, stringWriter);
            String mailContent = stringWriter.toString();
            String cc = "staff.one@mail.example,staff.two@mail.example,staff.three@mail.example";
            // Sends an HTML message with no Bcc. Any failure returns false so that the caller
            // moves on to the next server.
            MailUtil.send(account, tos, ccs, null, "留言板", mailContent, true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
