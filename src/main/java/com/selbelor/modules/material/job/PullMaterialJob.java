/*
 * Pulls changed material master rows through the SRM interface utility, stamps them with audit
 * fields and the tenant's material template, and replaces the stored material data with them.
 * execute resolves the template first, then reads the "pullMaterialJob" watermark. toJson builds
 * the date/time request, callSAPOrderInterFace sends it, and the ET_MARA rows are normalized and
 * passed to the mapper. The watermark advances only after the mapper returns, so a failure at any
 * earlier step leaves it unchanged and the window is retried on the next run. setMaterialCode
 * turns the fbk1–fbk4 fields of rows into parent/child category records, inserting only pairs not
 * already stored, and getTodayStartTime computes the start of the current day.
 */
package com.selbelor.modules.material.job;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.mapper.PurchaseMaterialCodeMapper;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadMapper;
import com.selbelor.modules.material.vo.MaterialSAPToSRM;
import com.selbelor.modules.order.api.service.QuartzJobRpcService;
import com.selbelor.modules.system.enums.SrmInterfaceCodeEnum;
import com.selbelor.modules.system.util.SrmCallInterfaceUtil;
import com.selbelor.modules.system.vo.ReturnSRMBaseVO;
import com.selbelor.modules.system.vo.SRMRequestBaseVO;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.service.TemplateHeadService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 拉取物料主数据
 */
@Service("pullMaterialJob")
public class PullMaterialJob implements JobRpcService {


    private static final Logger log = LoggerFactory.getLogger(PullMaterialJob.class);
    @Resource
    private PurchaseMaterialHeadMapper purchaseMaterialHeadMapper;
    @Resource
    private PurchaseMaterialCodeMapper purchaseMaterialCodeMapper;
    @Resource
    private TemplateHeadService templateHeadService;
    @Autowired
    private SrmCallInterfaceUtil srmCallInterfaceUtil;

    @Resource
    private QuartzJobRpcService quartzJobRpcService;

    @Override
    public void execute(String parameter) {

        // The job parameter must be a JSON object carrying elsAccount; that account both tags the
        // rows and selects the template.
        String elsAccount = JSONObject.parseObject(parameter).getString("elsAccount");
        //获取业务模板
        TemplateHead templateHead = this.getTemplateHead(elsAccount);

        //获取最后一次执行时间
        Date lastExecutionTime = quartzJobRpcService.findByJobNameKey("pullMaterialJob");
        //本次查询开始时间
        Date queryStartTime = new Date();
        // Same split as the request expects: the date goes to I_DATUM as yyyy-MM-dd and the time
        // to I_UTIME as HH:mm:ss.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdft = new SimpleDateFormat("HH:mm:ss");

        //1、物料主数据接口调用 I_CHAR A物料主数据  B 物料工厂
        ReturnSRMBaseVO returnSRMBaseVO = this.callSAPOrderInterFace(SrmInterfaceCodeEnum.PULL_MATERIAL_SAP.getValue(),
                toJson(lastExecutionTime, sdf, sdft));
        String data = returnSRMBaseVO.getData();
        JSONObject returnMap = JSON.parseObject(data);
        // An E_TYPE of "E" stops the job with the returned E_MESSAGE before any write; anything
        // else is taken as success and ET_MARA is read.
        String e_type = returnMap.getString("E_TYPE");
        if ("E".equals(e_type)) {
            throw new ELSBootException("物料主数据" + returnMap.getString("E_MESSAGE"));
        }
        String et_mara = returnMap.getString("ET_MARA");

        //2、拉取物料主数据并插入
        List<MaterialSAPToSRM> list = JSONArray.parseArray(et_mara, MaterialSAPToSRM.class);
        // Every row is filled from the job context: a new id, the job's account, the "interface"
        // user, the SAP source, a finished audit status and the four template fields, so stored
        // rows never depend on caller-supplied values for these.
        list.forEach(
                (var) -> {
                    // Leading zeros are removed, e.g. "000000000000012345" becomes "12345"; a
                    // number made only of zeros becomes empty, and a missing number throws here.
                    var.setMaterialNumber(var.getMaterialNumber().replaceAll("^0*", ""));
                    var.setId(IdWorker.getIdStr());
                    var.setElsAccount(elsAccount);
                    var.setCreateBy("interface");
                    var.setUpdateBy("interface");
                    var.setBlocDel("0");
                    // Each row calls new Date() separately, so create and update times may differ
                    // by a few milliseconds within one batch.
                    var.setCreateTime(new Date());
                    var.setUpdateTime(new Date());
                    var.setSourceSystem("SAP");
                    var.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
                    // The material name is copied from the returned description, so both fields
                    // hold the same text after import.
                    var.setMaterialName(var.getMaterialDesc());
                    // All rows take the first template returned for the account, so which template
                    // wins depends on the order getAllByAccountAndType returns.
                    var.setTemplateAccount(templateHead.getElsAccount());
                    var.setTemplateNumber(templateHead.getTemplateNumber());
                    var.setTemplateVersion(templateHead.getTemplateVersion());
                    var.setTemplateName(templateHead.getTemplateName());
                    // freeze becomes "1" for any non-blank value and "0" for null, empty or
                    // whitespace-only input.
                    if (StringUtils.isNotBlank(var.getFreeze())) {
                        var.setFreeze("1");
                    } else {
                        var.setFreeze("0");
                    }
                }
        );
        //3、删除物料主数据旧的物料主数据并插入新的
        purchaseMaterialHeadMapper.replaceMaterial(list);
        // A stored time means a normal run, so the watermark moves to queryStartTime, taken before
        // the remote call; without one, it is set to today's midnight to match the 00:00:00 start
        // sent by toJson.
        if (null != lastExecutionTime) {
            quartzJobRpcService.updateByJobNameKey("pullMaterialJob", queryStartTime);
        } else {
            //获取当天调用的零点时间
            try {
                // Today as yyyy-MM-dd plus " 00:00:00" is parsed back into a Date at local
                // midnight; the checked ParseException is rethrown unchecked.
                Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sdf.format(new Date()) + " 00:00:00");
                quartzJobRpcService.updateByJobNameKey("pullMaterialJob", date1);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Produces the same payload shape as the plant job: eight tableName-only entries and a
     * parameterList with the criteria.
     */
    private String toJson(Date lastExecutionTime, SimpleDateFormat sdf, SimpleDateFormat sdft) {
        Map<String, Object> all = new HashMap<>();
        Map<String, Object> ET_MARA = new HashMap<>();
        ET_MARA.put("tableName", "ET_MARA");

        Map<String, Object> I_MATNR = new HashMap<>();
        I_MATNR.put("tableName", "I_MATNR");

        Map<String, Object> I_MTART = new HashMap<>();
        I_MTART.put("tableName", "I_MTART");

        Map<String, Object> I_MATKL = new HashMap<>();
        I_MATKL.put("tableName", "I_MATKL");

        Map<String, Object> ET_MARC = new HashMap<>();
        ET_MARC.put("tableName", "ET_MARC");

        Map<String, Object> ET_MVKE = new HashMap<>();
        ET_MVKE.put("tableName", "ET_MVKE");

        Map<String, Object> I_VKORG = new HashMap<>();
        I_VKORG.put("tableName", "I_VKORG");

        Map<String, Object> I_WERKS = new HashMap<>();
        I_WERKS.put("tableName", "I_WERKS");

        Map<String, Object> parameterList = new HashMap<>();
        parameterList.put("I_CHAR", "A");
        // With a stored time, the query starts at the last run's date and time; on a first run, it
        // starts at 00:00:00 today.
        if (null != lastExecutionTime) {
            parameterList.put("I_DATUM", sdf.format(lastExecutionTime));
            parameterList.put("I_UTIME", sdft.format(lastExecutionTime));
        } else {
            parameterList.put("I_DATUM", sdf.format(new Date()));
            parameterList.put("I_UTIME", "00:00:00");
        }
        all.put("ET_MARA", ET_MARA);
        all.put("I_MATNR", I_MATNR);
        all.put("I_MTART", I_MTART);
        all.put("I_MATKL", I_MATKL);
        all.put("ET_MARC", ET_MARC);
        all.put("ET_MVKE", ET_MVKE);
        all.put("I_VKORG", I_VKORG);
        all.put("I_WERKS", I_WERKS);
        all.put("parameterList", parameterList);

        String jsonString = JSON.toJSONString(all);
        return jsonString;
    }

    /**
     * The request is always sent under the fixed account "100000", independent of the elsAccount
     * passed to the job.
     */
    private ReturnSRMBaseVO callSAPOrderInterFace(String businessType, String json) {
        SRMRequestBaseVO baseVO = new SRMRequestBaseVO();
        baseVO.setElsAccount("100000");
        baseVO.setBusinessType(businessType);
        baseVO.setData(json);
        return srmCallInterfaceUtil.srmCallInterface(baseVO);
    }

    // 当天零点时间
    public static long getTodayStartTime() {
        // The result is epoch milliseconds in the default time zone with hour, minute and second
        // cleared; the millisecond field is left as it was read from the clock.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime().getTime();

    }

    private TemplateHead getTemplateHead(String elsAccount) {
        // A blank account fails fast with a translated message before any template lookup or
        // remote call.
        if (CharSequenceUtil.isBlank(elsAccount)) {
            throw new ELSBootException(I18nUtil.translate("", "用户凭证为空！"));
        } else {
            // Only templates of type "material" for the account are considered; an empty result
            // stops the job, otherwise the first entry is used.
            List<TemplateHead> list = this.templateHeadService.getAllByAccountAndType(elsAccount, "material");
            if (list.isEmpty()) {
                throw new ELSBootException(I18nUtil.translate("", "未配置业务模板！请联系管理员"));
            }
            return list.get(0);
        }
    }

    /**
     * 物料分类数据维护
     */
    private void setMaterialCode(List<MaterialSAPToSRM> list) {
        // fbk1 to fbk4 are read as a chain of category levels, each linked to the next as its
        // parent. For example, fbk1="X", fbk2="Y" and blank fbk3 and fbk4 give the pairs (X,
        // parent Y) and (Y, no parent).
        List<PurchaseMaterialCode> cateCodeList = new ArrayList<>();
        list.forEach(
                (head) -> {
                    if (StringUtils.isNotBlank(head.getFbk1())) {
                        PurchaseMaterialCode purchaseMaterialCode = new PurchaseMaterialCode();
                        purchaseMaterialCode.setCateCode(head.getFbk1());
                        purchaseMaterialCode.setUpCateCode(head.getFbk2());
                        purchaseMaterialCode.setCateName(head.getFbk1());
                        purchaseMaterialCode.setUpCateName(head.getFbk2());
                        cateCodeList.add(purchaseMaterialCode);
                    }
                    if (StringUtils.isNotBlank(head.getFbk2())) {
                        PurchaseMaterialCode purchaseMaterialCode = new PurchaseMaterialCode();
                        purchaseMaterialCode.setCateCode(head.getFbk2());
                        purchaseMaterialCode.setUpCateCode(head.getFbk3());
                        purchaseMaterialCode.setCateName(head.getFbk2());
                        purchaseMaterialCode.setUpCateName(head.getFbk3());
                        cateCodeList.add(purchaseMaterialCode);
                    }
                    if (StringUtils.isNotBlank(head.getFbk3())) {
                        PurchaseMaterialCode purchaseMaterialCode = new PurchaseMaterialCode();
                        purchaseMaterialCode.setCateCode(head.getFbk3());
                        purchaseMaterialCode.setUpCateCode(head.getFbk4());
                        purchaseMaterialCode.setCateName(head.getFbk3());
                        purchaseMaterialCode.setUpCateName(head.getFbk4());
                        cateCodeList.add(purchaseMaterialCode);
                    }
                    // fbk4 is the top level, so its record gets no parent code or name.
                    if (StringUtils.isNotBlank(head.getFbk4())) {
                        PurchaseMaterialCode purchaseMaterialCode = new PurchaseMaterialCode();
                        purchaseMaterialCode.setCateName(head.getFbk4());
                        purchaseMaterialCode.setCateCode(head.getFbk4());
                        cateCodeList.add(purchaseMaterialCode);
                    }
                }
        );
        // 去重
        ArrayList<PurchaseMaterialCode> collect = cateCodeList.stream()
                .collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(
                                        Comparator.comparing(o -> o.getCateName() + ";" + o.getUpCateName() + ";" + o.getCateCode() + ";" + o.getUpCateCode()))
                        ), ArrayList::new)
                );
        // The TreeSet before this loop keeps one record per name, parent name, code and parent
        // code combination, so rows sharing the same category chain produce one candidate each; a
        // null parent joins into the key as "null".
        for (PurchaseMaterialCode cate : collect) {
            // 查询该数据在表里是否存在 如存在不插入，如不存在插入
            QueryWrapper<PurchaseMaterialCode> queryWrapper = new QueryWrapper<>();
            // A blank parent name adds no parent condition, so any stored row with the same
            // category name, under whatever parent, counts as existing and blocks the insert.
            if (StringUtils.isNotBlank(cate.getCateName())) {
                queryWrapper.eq("cate_name", cate.getCateName());
            }
            if (StringUtils.isNotBlank(cate.getUpCateName())) {
                queryWrapper.eq("up_cate_name", cate.getUpCateName());
            }
            // A count above zero skips the record; only unmatched candidates are inserted, one
            // insert per record.
            Integer integer = purchaseMaterialCodeMapper.selectCount(queryWrapper);
            if (integer > 0) {
                continue;
            }
            purchaseMaterialCodeMapper.insert(cate);
        }

    }
}
