/*
 * Pulls changed material-plant rows through the SRM interface utility and replaces the stored
 * material-plant data with them. execute reads the job's last-run time from QuartzJobRpcService,
 * and toJson turns it into a request payload. callSAPInterFace wraps and sends that payload, and
 * the returned ET_MARC rows are normalized and handed to the mapper. The watermark under
 * "pullMaterialFactoryJob" is written only after the mapper call returns, so an exception anywhere
 * earlier keeps the old watermark and the next run asks for the same window again.
 */
package com.selbelor.modules.material.job;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.mapper.PurchaseMaterialItemMapper;
import com.selbelor.modules.material.vo.MaterialFactorySAPToSRM;
import com.selbelor.modules.material.vo.MaterialSAP;
import com.selbelor.modules.order.api.service.QuartzJobRpcService;
import com.selbelor.modules.system.enums.SrmInterfaceCodeEnum;
import com.selbelor.modules.system.util.SrmCallInterfaceUtil;
import com.selbelor.modules.system.vo.ReturnSRMBaseVO;
import com.selbelor.modules.system.vo.SRMRequestBaseVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 拉取物料工厂
 */
@Service("pullMaterialFactoryJob")
public class PullMaterialFactoryJob implements JobRpcService {


    private static final Logger log = LoggerFactory.getLogger(PullMaterialFactoryJob.class);
    @Resource
    private PurchaseMaterialItemMapper purchaseMaterialItemMapper;
    @Autowired
    private SrmCallInterfaceUtil srmCallInterfaceUtil;

    @Resource
    private QuartzJobRpcService quartzJobRpcService;

    @Override
    public void execute(String parameter) {

        //获取最后一次执行时间
        Date lastExecutionTime = quartzJobRpcService.findByJobNameKey("pullMaterialFactoryJob");
        // Captured before the remote call, so the next window starts no later than this request
        // and rows changed during the call are fetched again rather than skipped.
        Date startTime = new Date();
        // The two formats split one instant into separate date and time fields: a last run at
        // 08:30:15 gives I_DATUM as that day in yyyy-MM-dd and I_UTIME as "08:30:15".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdft = new SimpleDateFormat("HH:mm:ss");

        //1、物料主数据接口调用 I_CHAR A物料主数据  B 物料工厂
        ReturnSRMBaseVO returnSRMBaseVO = this.callSAPInterFace(SrmInterfaceCodeEnum.PULL_MATERIAL_FACTORY_SAP.getValue(),
                toJson("ET_MARC", null, lastExecutionTime, sdf, sdft));
        String data = returnSRMBaseVO.getData();
        JSONObject returnMap = JSON.parseObject(data);
        // An E_TYPE of "E" aborts the job with the returned E_MESSAGE before anything is written;
        // any other value, including none, counts as success.
        String e_type = returnMap.getString("E_TYPE");
        if ("E".equals(e_type)) {
            throw new ELSBootException("物料工厂" + returnMap.getString("E_MESSAGE"));
        }
        String et_marc = returnMap.getString("ET_MARC");

        //2、拉取物料工厂并插入
        List<MaterialFactorySAPToSRM> list = JSONArray.parseArray(et_marc, MaterialFactorySAPToSRM.class);
        // Each row gets a fresh id, the tenant from TenantContext and a fixed creator before the
        // batch is stored.
        list.forEach((var) -> {
            // Leading zeros are stripped, so "000000012345" becomes "12345" and an all-zero number
            // becomes empty; every row must carry a material number.
            var.setMaterialNumber(var.getMaterialNumber().replaceAll("^0*", ""));
            var.setId(IdWorker.getIdStr());
            var.setElsAccount(TenantContext.getTenant());
            var.setCreateBy("interface");

            // fbk1 is reduced to a flag: any non-blank value becomes "1", while null, empty or
            // whitespace-only becomes "0".
            if (StringUtils.isNotBlank(var.getFbk1())) {
                var.setFbk1("1");
            } else {
                var.setFbk1("0");
            }

        });
        //3、删除物料主数据旧的物料工厂
        purchaseMaterialItemMapper.replaceMaterialFactory(list);
        // On a first run with no stored time, the watermark is set to today's midnight rather than
        // startTime, matching the 00:00:00 start that toJson sent for that case.
        if (null != lastExecutionTime) {
            quartzJobRpcService.updateByJobNameKey("pullMaterialFactoryJob", startTime);
        } else {
            //获取当天调用的零点时间
            try {
                // Formatting today as yyyy-MM-dd and appending " 00:00:00" yields local midnight;
                // ParseException is checked and must be caught even for this self-built string.
                Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sdf.format(new Date()) + " 00:00:00");
                quartzJobRpcService.updateByJobNameKey("pullMaterialFactoryJob", date1);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Builds the payload as eight entries that each hold only a tableName, plus a parameterList
     * that carries the query criteria.
     */
    private String toJson(String type, List<MaterialSAP> materialSAP, Date lastExecutionTime, SimpleDateFormat sdf,
                          SimpleDateFormat sdft) {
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
        parameterList.put("I_CHAR", "B");
        // With a stored time, the window starts exactly at the last recorded run; without one, it
        // starts at 00:00:00 today, so a first run only sees today's changes.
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
     * Every request goes out under the fixed account "100000", whatever tenant is set on the rows.
     */
    private ReturnSRMBaseVO callSAPInterFace(String businessType, String json) {
        SRMRequestBaseVO baseVO = new SRMRequestBaseVO();
        baseVO.setElsAccount("100000");
        baseVO.setBusinessType(businessType);
        baseVO.setData(json);
        return srmCallInterfaceUtil.srmCallInterface(baseVO);
    }

}
