/*
 * Stores submitted application records and emails a notification for each one. Each of the three
 * public entry points clears the id, fixes the account and sets the type before saving. It then
 * hands the entity to sendMail, which rewrites the visit flag and demand fields into display text,
 * renders a FreeMarker template with the record, and queues the result as an email. The rewriting
 * happens after save, so it changes only the object passed to the template, not what that save
 * call wrote.
 */
package com.selbelor.modules.apply.service.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.mail.MailAccount;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.EmailUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.apply.entity.ElsApplyTable;
import com.selbelor.modules.apply.enumerate.ElsApplyTypeEnum;
import com.selbelor.modules.apply.mapper.ElsApplyTableMapper;
import com.selbelor.modules.apply.service.ElsApplyTableService;

import freemarker.cache.ClassTemplateLoader;
import freemarker.cache.NullCacheStorage;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateExceptionHandler;

import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class ElsApplyTableServiceImpl extends BaseServiceImpl<ElsApplyTableMapper, ElsApplyTable> implements ElsApplyTableService {

    /**
     * Recipient addresses, filled once in the static block and shared by every instance; sendEmail
     * passes them as the to-list.
     */
    private static Set<String> tos = new HashSet<>();

    private static Set<String> ccs = new HashSet<>();

    static {
        tos.add("help@company.example");
        ccs.add("staff1@company.example");
        ccs.add("staff2@company.example");
        ccs.add("staff3@company.example");
    }

    @Override
    public void sendMessage(ElsApplyTable elsApplyTable) {
        // Clearing the id makes save insert a new row rather than reuse one supplied by the
        // caller; account and type are then fixed whatever the caller sent.
        elsApplyTable.setId(null);
        elsApplyTable.setElsAccount("100000");
        elsApplyTable.setApplyType(ElsApplyTypeEnum.MESSAGE.getValue());
        this.save(elsApplyTable);

        // 发送邮件
        sendMail(elsApplyTable);
    }

    @Override
    public void submitDemo(ElsApplyTable elsApplyTable) {
        // Same steps as sendMessage, with DEMO's value as the stored type.
        elsApplyTable.setId(null);
        elsApplyTable.setElsAccount("100000");
        elsApplyTable.setApplyType(ElsApplyTypeEnum.DEMO.getValue());
        this.save(elsApplyTable);

        // 发送邮件
        sendMail(elsApplyTable);
    }

    @Override
    public void submitUse(ElsApplyTable elsApplyTable) {
        // Same steps again, with USE's value as the stored type.
        elsApplyTable.setId(null);
        elsApplyTable.setElsAccount("100000");
        elsApplyTable.setApplyType(ElsApplyTypeEnum.USE.getValue());
        this.save(elsApplyTable);

        // 发送邮件
        sendMail(elsApplyTable);
    }

    private void sendMail(ElsApplyTable elsApplyTable) {
        // 是否参观过演示
        String visitDemon = "1".equals(elsApplyTable.getVisitDemon()) ? "是" : "否";
        // The flag is overwritten on the entity itself: "1" becomes 是, and any other value,
        // including null, becomes 否.
        elsApplyTable.setVisitDemon(visitDemon);

        // 需求信息 重新解析
        JSONObject demandJson = StrUtil.isNotBlank(elsApplyTable.getDemand()) ?
                JSONObject.parseObject(elsApplyTable.getDemand())
                : new JSONObject();
        // Flattens the demand JSON into one comma-joined string. Each key whose value is "1" is
        // named, and the 其他 key contributes its own free text instead. For example,
        // {"A":"1","B":"0","其他":"x"} yields A and x joined by ，, in the order the JSON object
        // iterates its keys. A blank or absent demand yields an empty string.
        StringBuilder demand = new StringBuilder();
        for (String key : demandJson.keySet()) {
            String value = demandJson.getString(key);
            if ("1".equals(value) && !"其他".equals(key)) {
                if (StrUtil.isNotBlank(demand)) {
                    demand.append("，");
                }
                demand.append(key);
            } else if ("其他".equals(key)) {
                // The separator goes in only when text already exists and the free text is
                // non-blank, so an empty 其他 value adds no stray comma.
                if (StrUtil.isNotBlank(demand) && StrUtil.isNotBlank(value)) {
                    demand.append("，");
                }
                demand.append(value);
            }
        }
        elsApplyTable.setDemand(demand.toString());

        // 发送邮件
        Configuration configuration = new Configuration(Configuration.VERSION_2_3_28);
        // The configuration is built anew on every call. Templates load from /templates on the
        // classpath, and NullCacheStorage makes each call reparse applyTemplate.ftl.
        // RETHROW_HANDLER turns render errors into exceptions instead of writing them into the
        // output.
        configuration.setTemplateLoader(new ClassTemplateLoader(ElsApplyTableServiceImpl.class, "/templates"));
        configuration.setDefaultEncoding("UTF-8");
        configuration.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
        configuration.setCacheStorage(NullCacheStorage.INSTANCE);
        try {
            Template template = configuration.getTemplate("applyTemplate.ftl");
            // The entity, carrying the rewritten visit and demand text, becomes the template's
            // data model.
            JSONObject dataModel = SysUtil.objectToJSON(elsApplyTable);
            MailAccount mailAccount = new MailAccount();
            sendEmail(template, dataModel, mailAccount);
        } catch (Exception e) {
            // Template loading failures are logged and swallowed, so the saved record stays and
            // the public methods return normally.
            log.error("获取模板失败或者模板渲染失败:", e);
        }
    }

    /**
     * Renders the template into a string, then queues it via EmailUtil.sendEmailToQueue. The call
     * receives ConfigUtil.getPurchaseAccount(), the literal 留言板, the rendered content, a
     * comma-separated cc string and the tos addresses. Returns true when both steps finish.
     */
    private boolean sendEmail(Template template, JSONObject dataModel, MailAccount mailAccount) {
        try {
            StringWriter stringWriter = new StringWriter();
            template.process(dataModel, stringWriter);
            String mailContent = stringWriter.toString();

            String cc = "staff1@company.example,staff2@company.example,staff3@company.example";
            EmailUtil.sendEmailToQueue(ConfigUtil.getPurchaseAccount(), "留言板", mailContent, cc, tos.toArray(new String[0]));
        } catch (Exception e) {
            // Render or queue failures are swallowed here; the false result is the only signal,
            // and sendMail does not read it.
            return false;
        }

        return true;
    }
}
