/*
 * Turns a stored tender template into finished text for one subpackage. parseTemplate loads the
 * template and collects every ${...} placeholder. It looks up published variable definitions for
 * the current tenant, falling back to account "100000", and lets a data-parse bean chosen per
 * variable group fill a shared name-to-value map. It then rewrites each placeholder to its
 * variable expression and fills that through TemplateParseUtil. templatePreview does a lighter
 * pass that swaps each placeholder for the variable's stored content without fetching business
 * data.
 */
package com.selbelor.modules.tender.common.service.impl;

import cn.hutool.core.collection.CollectionUtil;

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

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderTemplateParsetImpl implements PurchaseTenderTemplateParse {
    private static final Logger log = LoggerFactory.getLogger(PurchaseTenderTemplateParsetImpl.class);

    /**
     * Matches a whole placeholder including ${ and }; the lazy group stops at the first closing
     * brace, so "${A}x${B}" yields the two matches "${A}" and "${B}".
     */
    public static Pattern p1 = Pattern.compile("\\$\\{(.*?)}");
    /**
     * Lookbehind and lookahead keep the delimiters out of the match, so group() on "${A.B}"
     * returns "A.B"; this turns placeholders into data-source keys.
     */
    private static Pattern variableNamePattern = Pattern.compile("(?<=\\$\\{).*?(?=\\})");
    /**
     * Holds the subpackage loaded by parseTemplate while the data-parse beans run; being static
     * and package-private, it can be read by code in this package on the same thread, and
     * parseTemplate clears it in its finally block.
     */
    static ThreadLocal<PurchaseTenderProjectSubpackageInfo> subpackageInfoThreadLocal = new ThreadLocal<>();
    @Autowired
    private PurchaseTenderVariableLibraryService variableLibraryService;

    @Autowired
    @Lazy
    private PurchaseTenderTemplateLibraryService tenderTemplateLibraryService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    @Override
    public String parseTemplate(ParseTemplateParamVO parseTemplateParamVO) {
        PurchaseTenderTemplateLibrary templateLibrary = tenderTemplateLibraryService.getById(parseTemplateParamVO.getTemplateLibraryId());
        // Line breaks are normalised before matching, so placeholders are searched in the same
        // text that is finally returned.
        String templateContent = replaseBr(templateLibrary.getTemplateContent());
        Matcher matcher = p1.matcher(templateContent);
        // TreeSet drops duplicate placeholders, so a placeholder used several times is looked up
        // once.
        Set<String> variableSet = new TreeSet<>();

        // 获取到的所有变量
        while (matcher.find()) {
            variableSet.add(matcher.group());
        }
        log.info("从模板中匹配到的变量{}", variableSet);
        // With no placeholders, no subpackage or no matching variable definitions, the normalised
        // content is returned with its placeholders intact.
        if (CollectionUtil.isEmpty(variableSet)) {
            return templateContent;
        }
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(parseTemplateParamVO.getBusinessId());
        if (subpackageInfo == null) {
            return templateContent;
        }
        // Set only after the subpackage is found, so the early returns above leave the
        // thread-local untouched.
        subpackageInfoThreadLocal.set(subpackageInfo);
        LambdaQueryWrapper<PurchaseTenderVariableLibrary> qw = new LambdaQueryWrapper<>();
        // paramName is compared with the full placeholder text, ${ and } included, which is why
        // the set keeps whole matches.
        qw.in(PurchaseTenderVariableLibrary::getParamName, variableSet)
                .eq(PurchaseTenderVariableLibrary::getStatus, TemplateLibraryStatusEnum.PUBLISH.getValue())
                .eq(PurchaseTenderVariableLibrary::getElsAccount, TenantContext.getTenant());
        // 先根据租户ID查变量字段内容
        List<PurchaseTenderVariableLibrary> variableLibraryList = variableLibraryService.list(qw);
        // The "100000" lookup runs only when the tenant defines none of the placeholders; if the
        // tenant defines some, the rest are not looked up there.
        if (CollectionUtil.isEmpty(variableLibraryList)) {
            qw.clear();
            qw.in(PurchaseTenderVariableLibrary::getParamName, variableSet)
                    .eq(PurchaseTenderVariableLibrary::getStatus, TemplateLibraryStatusEnum.PUBLISH.getValue())
                    .eq(PurchaseTenderVariableLibrary::getElsAccount, "100000");
            // 查100000租户的
            variableLibraryList = variableLibraryService.list(qw);
            if (CollectionUtil.isEmpty(variableLibraryList)) {
                return templateContent;
            }
        }
        try {
            // 按数据类型分组去取数
            Map<String, List<PurchaseTenderVariableLibrary>> variableLibraryGroupTypeMap = variableLibraryList.stream().collect(Collectors.groupingBy(PurchaseTenderVariableLibrary::getGroupType));
            Map<String, Object> dataSource = new HashMap<>();
            // 创建变量的空值
            List<String> variableNames = matcherVariableName(variableSet);
            // Every placeholder name starts as an empty string, so a name no parse bean fills
            // renders as empty text; "${A}" gives key "A" with value "".
            variableNames.forEach(variable -> dataSource.put(variable, ""));
            // 取到数据源
            variableLibraryGroupTypeMap.forEach((groupType, variableLibrarys) -> {
                PurchaseTenderDataParse service = SpringContextUtils.getBean(VariableLibraryDataSourceEnum.getVariableLibraryDataSourceEnum(groupType).getServicename(), PurchaseTenderDataParse.class);
                // 每个分组下的变量名集合
                List<String> paramValueList = variableLibrarys.stream().map(PurchaseTenderVariableLibrary::getParamValue).collect(Collectors.toList());
                // paramValue holds ${...} expressions; stripping the delimiters gives the keys the
                // parse bean is asked to resolve.
                paramValueList = matcherVariableName(paramValueList);
                String businessId = parseTemplateParamVO.getBusinessId();
                // For the tender-bidding group a supplied tenderNoticeId replaces the subpackage
                // id as the business key; all other groups get the subpackage id.
                if (VariableLibraryDataSourceEnum.TENDER_BIDDING.getValue().equals(groupType) && StringUtils.isNotBlank(parseTemplateParamVO.getTenderNoticeId())) {
                    businessId = parseTemplateParamVO.getTenderNoticeId();
                }
                // 解析数据
                service.parse(businessId, dataSource, paramValueList, variableLibrarys,parseTemplateParamVO.getParamMap());
            });
            log.info("dataSource:{}", dataSource);
            // 把变量名替换成具体值
            templateContent = replaceVariableName(templateContent, variableLibraryList);
            log.info("templateContent替换后:{}", templateContent);
            templateContent = TemplateParseUtil.getTemplateText("", templateContent, dataSource);
        } catch (ELSBootException e) {
            // Project exceptions are rethrown as a plain RuntimeException carrying only the
            // message; any other failure becomes an ELSBootException with a translated message and
            // the cause's message appended.
            e.printStackTrace();
            // 此处捕获一下自己的异常继续抛出
            throw new RuntimeException(e.getMessage());
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            throw new ELSBootException(I18nUtil.translate("i18n_alert_IrbLIHWVXVsKW_8ce735b0", "模板生成异常，请刷新重试！" + e.getMessage()));
        } finally {
            // Runs on success and failure alike, so a pooled thread does not carry this subpackage
            // into a later request.
            subpackageInfoThreadLocal.remove();
        }
        return templateContent;
    }

    @Override
    public GenerateTemplateVO templatePreview(PurchaseTenderTemplateLibrary templateLibrary) {
        GenerateTemplateVO generateTemplateVO = new GenerateTemplateVO();
        if (StringUtils.isBlank(templateLibrary.getTemplateContent())) {
            return generateTemplateVO;
        }
        String templateContent = replaseBr(templateLibrary.getTemplateContent());
        Matcher matcher = p1.matcher(templateContent);
        Set<String> variableSet = new TreeSet<>();

        // 获取到的所有变量
        while (matcher.find()) {
            variableSet.add(matcher.group());
        }
        if (CollectionUtil.isEmpty(variableSet)) {
            generateTemplateVO.setContent(templateContent);
            return generateTemplateVO;
        }
        LambdaQueryWrapper<PurchaseTenderVariableLibrary> qw = new LambdaQueryWrapper<>();
        qw.in(PurchaseTenderVariableLibrary::getParamName, variableSet)
                .eq(PurchaseTenderVariableLibrary::getStatus, TemplateLibraryStatusEnum.PUBLISH.getValue())
                .eq(PurchaseTenderVariableLibrary::getElsAccount, TenantContext.getTenant());
        // 先根据租户ID查变量字段内容
        List<PurchaseTenderVariableLibrary> variableLibraryList = variableLibraryService.list(qw);
        if (CollectionUtil.isEmpty(variableLibraryList)) {
            // Unlike parseTemplate, this fallback does not filter by paramName, so it loads every
            // published variable of account "100000"; the map lookup below picks only the
            // placeholders present.
            qw.clear();
            qw.eq(PurchaseTenderVariableLibrary::getStatus, TemplateLibraryStatusEnum.PUBLISH.getValue())
                    .eq(PurchaseTenderVariableLibrary::getElsAccount, "100000");
            // 查100000租户的
            variableLibraryList = variableLibraryService.list(qw);
        }
        // Keyed by paramName; when two rows share a name, the first one listed is kept.
        Map<String, PurchaseTenderVariableLibrary> variableLibraryMap = variableLibraryList.stream().collect(Collectors.toMap(PurchaseTenderVariableLibrary::getParamName, variable -> variable, (oldKey, newKey) -> oldKey));
        for (String paramName : variableSet) {
            PurchaseTenderVariableLibrary variableLibrary = variableLibraryMap.get(paramName);
            // String.replace swaps every occurrence, so one pass per distinct placeholder covers
            // repeated uses.
            templateContent = templateContent.replace(paramName, variableLibrary == null ? "" : variableLibrary.getParamContent());
        }
        generateTemplateVO.setContent(templateContent);
        return generateTemplateVO;
    }

    /**
     * 将变量名替换为实际值
     *
     * @param templateContent
     * @param variableLibraryList 变量名及实际值的对应关系
     * @return 替换后的模板内容
     */
    private String replaceVariableName(String templateContent, List<PurchaseTenderVariableLibrary> variableLibraryList) {
        // Presence is tested on the original text while replacements build up in a copy; paramName
        // is trimmed both times so names stored with surrounding spaces still match. Example:
        // paramName "${A} " with paramValue "${X.Y}" turns "a${A}b" into "a${X.Y}b".
        String replaceTemplateContent = templateContent;
        // 变量名在模版内容中是否存在
        for (PurchaseTenderVariableLibrary purchaseTenderVariableLibrary : variableLibraryList) {
            if (templateContent.contains(purchaseTenderVariableLibrary.getParamName().trim())) {
                String paramValue = purchaseTenderVariableLibrary.getParamValue();
                // 替换模版内容中的变量名
                replaceTemplateContent = replaceTemplateContent.replace(purchaseTenderVariableLibrary.getParamName().trim(), paramValue);
            }
        }
        return replaceTemplateContent;
    }

    /**
     * 获取变量名， 例如 ${CG.dtl.名称.CG.CG_PROJECT_SUBPACKAGE_INFO.SUBPACKAGE_NAME} 提取  CG.dtl.名称.CG.CG_PROJECT_SUBPACKAGE_INFO.SUBPACKAGE_NAME
     *
     * @param variableList 抽取的模版占位符${}需要对应的变量实际值集合
     * @return
     */
    private List<String> matcherVariableName(Collection<String> variableList) {
        // Every match of every input string is added in input order without de-duplication; a
        // string with no ${...} adds nothing.
        List<String> VariableName = new ArrayList<>();
        for (String s : variableList) {
            Matcher matcher = variableNamePattern.matcher(s);
            // 取到的所有变量名
            while (matcher.find()) {
                VariableName.add(matcher.group());
            }
        }
        return VariableName;
    }

    /**
     * 获取单个变量名，例如 ${CG.CHARGE_PERSON} 提取 CG.CHARGE_PERSON
     *
     * @param variable
     * @return
     */
    private String matcherSigleVariableName(String variable) {
        Matcher matcher = variableNamePattern.matcher(variable);
        // 取到的第一个变量名
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    /**
     * 替换模版中的换行符
     *
     * @param templateContent
     * @return
     */
    private String replaseBr(String templateContent) {
        // A pair of newline characters and a CRLF each become one <br/>; the last three patterns
        // match the two-character text of a backslash followed by r, n or t, as found in escaped
        // content, not control characters.
        String content = templateContent.replaceAll("\\n\\n", "<br/>")
                .replaceAll("\\r\\n", "<br/>")
                .replaceAll("\\r\\n\\t", "<br/>")
                .replaceAll("\\\\r", "<br/>")
                .replaceAll("\\\\n", "<br/>")
                .replaceAll("\\\\t", "&nbsp");
        return content;
    }

}
