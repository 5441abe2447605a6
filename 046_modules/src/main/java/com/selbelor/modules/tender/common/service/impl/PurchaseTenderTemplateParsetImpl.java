/*
 * Renders a tender document template by resolving its ${...} placeholders against a variable
 * library and business data. parseTemplate loads the stored template, normalises line breaks and
 * collects the distinct placeholders. It looks up published library rows for the current tenant,
 * falling back to a fixed account when the tenant has none. One data-parse bean per group type
 * then fills a shared name-to-value map, each placeholder is rewritten to its library value
 * expression, and TemplateParseUtil renders the result. templatePreview uses the same lookup but
 * substitutes each row's static paramContent text, with no business data; the subpackage record
 * sits in a thread-local only around the data-parse calls.
 */
package com.selbelor.modules.tender.common.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.ttl.TransmittableThreadLocal;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.common.service.PurchaseTenderDataParse;
import com.selbelor.modules.tender.common.service.PurchaseTenderTemplateParse;
import com.selbelor.modules.tender.common.vo.GenerateTemplateVO;
import com.selbelor.modules.tender.common.vo.ParseTemplateParamVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.template.entity.PurchaseTenderTemplateLibrary;
import com.selbelor.modules.tender.template.entity.PurchaseTenderVariableLibrary;
import com.selbelor.modules.tender.template.enumerate.TemplateLibraryStatusEnum;
import com.selbelor.modules.tender.template.enumerate.VariableLibraryDataSourceEnum;
import com.selbelor.modules.tender.template.service.PurchaseTenderTemplateLibraryService;
import com.selbelor.modules.tender.template.service.PurchaseTenderVariableLibraryService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @description 模板解析
 */
@Slf4j
@Service
public class PurchaseTenderTemplateParsetImpl implements PurchaseTenderTemplateParse {

    /**
     * 匹配完整的${...}变量
     */
    public static Pattern p1 = Pattern.compile("\\$\\{(.*?)}");

    /**
     * 提前${}中变量名正则
     */
    private static Pattern variableNamePattern = Pattern.compile("(?<=\\$\\{).*?(?=\\})");

    /**
     * 存储业务信息
     */
    static TransmittableThreadLocal<PurchaseTenderProjectSubpackageInfo> subpackageInfoThreadLocal = new TransmittableThreadLocal<>();

    @Autowired
    private PurchaseTenderVariableLibraryService variableLibraryService;
    @Autowired
    @Lazy
    private PurchaseTenderTemplateLibraryService tenderTemplateLibraryService;
    @Autowired
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    /**
     * Returns the normalised but unrendered template when it has no placeholders, when the
     * business record is missing, or when neither the tenant nor the fallback account has matching
     * published rows. Otherwise it returns the rendered text, and failures during rendering
     * surface as runtime exceptions.
     */
    @Override
    public String parseTemplate(ParseTemplateParamVO parseTemplateParamVO) {
        PurchaseTenderTemplateLibrary templateLibrary = tenderTemplateLibraryService.getById(parseTemplateParamVO.getTemplateLibraryId());
        // Normalisation runs first, so the returned content, rendered or not, has <br/> and &nbsp
        // in place of the line-break and tab sequences handled by replaseBr.
        String templateContent = replaseBr(templateLibrary.getTemplateContent());
        Matcher matcher = PurchaseTenderTemplateParsetImpl.p1.matcher(templateContent);
        //去除相同变量后的集合
        Set<String> variableSet = new TreeSet<>();
        // p1 is lazy, so "${a}${b}" yields two tokens. The TreeSet drops repeats and keeps them
        // sorted, giving one query entry per distinct placeholder.
        while (matcher.find()) {
            variableSet.add(matcher.group());
        }

        //获取模板中的所有变量 并查询变量库，转换为实体类
        log.info("从模板中匹配到的变量{}", variableSet);
        if (CollectionUtil.isEmpty(variableSet)) {
            return templateContent;
        }
        // 获取业务数据
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(parseTemplateParamVO.getBusinessId());
        if (subpackageInfo == null) {
            return templateContent;
        }
        // Set only once the business record is known. The finally block below clears it after
        // rendering, so a pooled thread does not keep this subpackage for later work.
        subpackageInfoThreadLocal.set(subpackageInfo);
        //查询变量库中的数据
        LambdaQueryWrapper<PurchaseTenderVariableLibrary> qw = new LambdaQueryWrapper<PurchaseTenderVariableLibrary>();
        // The set holds whole tokens such as "${projectName}", so library rows must store
        // paramName in that wrapped form to match.
        qw.in(PurchaseTenderVariableLibrary::getParamName, variableSet)
                .eq(PurchaseTenderVariableLibrary::getStatus, TemplateLibraryStatusEnum.PUBLISH.getValue())
                /*默认优先匹配租户下的数据，如果查不到则取平台管理员下的变量库来实现*/
                .eq(PurchaseTenderVariableLibrary::getElsAccount, TenantContext.getTenant());
        List<PurchaseTenderVariableLibrary> variableLibraryList = variableLibraryService.list(qw);


        // The fallback runs only when the tenant has no matching row at all. If the tenant defines
        // some of the placeholders, the rest are not looked up in the fallback account and stay at
        // the empty default set below.
        if (CollectionUtil.isEmpty(variableLibraryList)) {
            qw.clear();
            qw.in(PurchaseTenderVariableLibrary::getParamName, variableSet)
                    .eq(PurchaseTenderVariableLibrary::getStatus, TemplateLibraryStatusEnum.PUBLISH.getValue())
                    .eq(PurchaseTenderVariableLibrary::getElsAccount, "100000");
            variableLibraryList = variableLibraryService.list(qw);
            if (CollectionUtil.isEmpty(variableLibraryList)) {
                return templateContent;
            }
        }
        //根据变量分组类型分组
        try {
            // groupingBy throws a NullPointerException if any row has a null group type.
            Map<String, List<PurchaseTenderVariableLibrary>> variableLibraryGroupTypeMap = variableLibraryList.stream().collect(Collectors.groupingBy(PurchaseTenderVariableLibrary::getGroupType));

            Map<String, Object> dataSource = new HashMap<>();
            List<String> variableNames = matcherVariableName(variableSet);
            // Every placeholder name starts mapped to "", so a name that no data-parse bean fills
            // still has a key in the map handed to the renderer.
            variableNames.forEach(variable -> {
                dataSource.put(variable, "");
            });
            variableLibraryGroupTypeMap.forEach((groupType, variableLibrarys) -> {

                // The group type selects an enum constant whose service name is the Spring bean
                // that supplies data for that group. Each bean receives the shared dataSource map
                // together with the bare names taken from its rows' paramValue expressions.
                PurchaseTenderDataParse service = SpringContextUtils.getBean(VariableLibraryDataSourceEnum.getVariableLibraryDataSourceEnum(groupType).getServicename(), PurchaseTenderDataParse.class);

                List<String> paramValueList = variableLibrarys.stream().map(PurchaseTenderVariableLibrary::getParamValue).collect(Collectors.toList());
                paramValueList = matcherVariableName(paramValueList);
                String businessId = parseTemplateParamVO.getBusinessId();
                // For the bidding group, a tender notice id in the request replaces the subpackage
                // id as the business key passed to the bean.
                if (VariableLibraryDataSourceEnum.TENDER_BIDDING.getValue().equals(groupType) && StrUtil.isNotBlank(parseTemplateParamVO.getTenderNoticeId())) {
                    businessId = parseTemplateParamVO.getTenderNoticeId();
                }
                service.parse(businessId, dataSource, paramValueList, variableLibrarys, parseTemplateParamVO.getParamMap());
            });
            log.info("dataSource:{}", dataSource);
            // Rewrites each matched placeholder to its row's paramValue. For example,
            // "${projectName}" with paramValue "${subpackageName}" becomes "${subpackageName}",
            // which the renderer then resolves from the dataSource key "subpackageName".
            templateContent = replaceVariableName(templateContent, variableLibraryList);
            log.info("templateContent替换后:{}", templateContent);
            //渲染模板
            templateContent = TemplateParseUtil.getTemplateText("", templateContent, dataSource);
        } catch (ELSBootException ee) {
            // Business exceptions are rethrown as a plain RuntimeException carrying only the
            // message.
            ee.printStackTrace();
            throw new RuntimeException(ee.getMessage());
        } catch (Exception e) {
            // Any other failure is wrapped in a translated business exception with the original
            // message appended.
            log.error(e.getMessage());
            e.printStackTrace();
            throw new ELSBootException(I18nUtil.translate("i18n_alert_IrbLIHWVXVsKW_8ce735b0","模板生成异常，请刷新重试！"+e.getMessage()));
        } finally {
            subpackageInfoThreadLocal.remove();
        }

        return templateContent;
    }


    /**
     * Returns an empty result for blank content. A placeholder with no library row is replaced by
     * empty text rather than left in place.
     */
    @Override
    public GenerateTemplateVO templatePreview(PurchaseTenderTemplateLibrary templateLibrary) {
        GenerateTemplateVO generateTemplateVO = new GenerateTemplateVO();
        if (StrUtil.isBlank(templateLibrary.getTemplateContent())) {
            return generateTemplateVO;
        }
        String templateContent =  replaseBr(templateLibrary.getTemplateContent());
        Matcher matcher = PurchaseTenderTemplateParsetImpl.p1.matcher(templateContent);
        //去除相同变量后的集合
        Set<String> variableSet = new TreeSet<>();
        while (matcher.find()) {
            variableSet.add(matcher.group());
        }
        if (CollectionUtil.isEmpty(variableSet)) {
            generateTemplateVO.setContent(templateContent);
            return generateTemplateVO;
        }

        LambdaQueryWrapper<PurchaseTenderVariableLibrary> qw = new LambdaQueryWrapper<PurchaseTenderVariableLibrary>();
        qw.in(PurchaseTenderVariableLibrary::getParamName, variableSet)
                .eq(PurchaseTenderVariableLibrary::getStatus, TemplateLibraryStatusEnum.PUBLISH.getValue())
                /*默认优先匹配租户下的数据，如果查不到则取平台管理员下的变量库来实现*/
                .eq(PurchaseTenderVariableLibrary::getElsAccount, TenantContext.getTenant());
        List<PurchaseTenderVariableLibrary> variableLibraryList = variableLibraryService.list(qw);
        if (CollectionUtil.isEmpty(variableLibraryList)) {
            qw.clear();
            // This fallback drops the name filter and loads every published row of the fixed
            // account. The map lookup below then picks out only the placeholders actually used.
            qw.eq(PurchaseTenderVariableLibrary::getStatus, TemplateLibraryStatusEnum.PUBLISH.getValue())
                    .eq(PurchaseTenderVariableLibrary::getElsAccount, "100000");
            variableLibraryList = variableLibraryService.list(qw);
        }
        //给予变量名+变量值
        Map<String, PurchaseTenderVariableLibrary> variableLibraryMap = variableLibraryList.stream().collect(Collectors.toMap(PurchaseTenderVariableLibrary::getParamName, a -> a, (k1, k2) -> k1));
        // Each distinct token is replaced everywhere it occurs. The toMap merge above keeps the
        // first row when two share a paramName, where a plain toMap would throw.
        for (String paramName : variableSet) {
            PurchaseTenderVariableLibrary variableLibrary = variableLibraryMap.get(paramName);
            templateContent = templateContent.replace(paramName, variableLibrary == null ? "" : variableLibrary.getParamContent());
        }
        generateTemplateVO.setContent(templateContent);
        return generateTemplateVO;
    }

    /**
     * 替换模板变量为实际值
     *
     * @param variableLibraryList
     */

    private String replaceVariableName(String templateContent, List<PurchaseTenderVariableLibrary> variableLibraryList) {
        // The containment test runs against the unmodified input while replacements accumulate in
        // a copy. paramName is trimmed for both the test and the replacement.
        String replaceTemplateContent = templateContent;
        for (PurchaseTenderVariableLibrary purchaseTenderVariableLibrary : variableLibraryList) {
            if (templateContent.contains(purchaseTenderVariableLibrary.getParamName().trim())) {
                String paramValue = purchaseTenderVariableLibrary.getParamValue();
                replaceTemplateContent = replaceTemplateContent.replace(purchaseTenderVariableLibrary.getParamName().trim(), paramValue);
            }
        }
        return replaceTemplateContent;

    }

    /**
     * 匹配${}内的变量，去掉${}
     *
     * @param variableList 变量集合
     */
    private List<String> matcherVariableName(Collection<String> variableList) {
        // Lookbehind and lookahead capture only the text between ${ and }. One input holding
        // several placeholders yields several names, and an input with none adds nothing.
        List<String> VariableName = new ArrayList<>();
        for (String s : variableList) {
            Matcher matcher = PurchaseTenderTemplateParsetImpl.variableNamePattern.matcher(s);
            while (matcher.find()) {
                VariableName.add(matcher.group());
            }
        }
        return VariableName;
    }

    /**
     * 匹配${}内的变量，去掉${}
     *
     * @param variable 变量
     */
    private String matcherSigleVariableName(String variable) {
        // Returns only the first name found, or "" when the input has no placeholder.
        Matcher matcher = PurchaseTenderTemplateParsetImpl.variableNamePattern.matcher(variable);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    /**
     * 将换行符转换为<br/>，制表符转换为&nbsp
     * @param templateContent
     * @return
     */
    private String replaseBr(String templateContent) {

        // Order matters: a double newline becomes a single <br/> before the CRLF pass runs.
        String s1 = templateContent.replaceAll("\\n\\n", "<br/>");
        String s2 = s1.replaceAll("\\r\\n", "<br/>");
        String s3 = s2.replaceAll("\\r\\n\\t", "<br/>");
        // These patterns match a literal backslash followed by r, n or t stored as characters in
        // the text, not the control characters themselves.
        String s4 = s3.replaceAll("\\\\r", "<br/>");
        String s5 = s4.replaceAll("\\\\n", "<br/>");
        String s6 = s5.replaceAll("\\\\t", "&nbsp");
        return s6;
    }
}
