/*
 * Saves, updates and deletes sale-side clarification records through the inherited MyBatis-Plus
 * mapper. It also returns one record as a JSON object with dictionary text filled in. A read
 * copies the entity into a view object and wraps it in a Result. The Spring "dictAspect" bean then
 * rewrites that payload before it is returned.
 */
package com.selbelor.modules.bidding.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.bidding.entity.SaleClarificationInfo;
import com.selbelor.modules.bidding.mapper.SaleClarificationInfoMapper;
import com.selbelor.modules.bidding.service.SaleClarificationInfoService;
import com.selbelor.modules.bidding.vo.SaleClarificationInfoVO;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class SaleClarificationInfoServiceImpl extends ServiceImpl<SaleClarificationInfoMapper, SaleClarificationInfo> implements SaleClarificationInfoService {

    @Override
    public void saveSaleClarificationInfo(SaleClarificationInfo saleClarificationInfo) {
        baseMapper.insert(saleClarificationInfo);
    }

    @Override
    public void updateSaleClarificationInfo(SaleClarificationInfo saleClarificationInfo) {
        // updateById reports the number of affected rows. Zero means no row matched, so the
        // caller's copy is treated as stale and a translated "data has expired, refresh and
        // resubmit" error stops the change.
        int count = baseMapper.updateById(saleClarificationInfo);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));//$NON-NLS-当前数据已失效，请重新刷新后提交更改$
        }
    }

    @Override
    public void delSaleClarificationInfo(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchSaleClarificationInfo(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public JSONObject getDataById(String id) {
        // An unknown id gives null here, and the method then returns null rather than an empty
        // object.
        SaleClarificationInfo messageById = this.getMessageById(id);
        if(messageById==null){
            return null;
        }
        Result<?> result = Result.ok(messageById);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        // parseDictText is expected to replace the Result payload with a JSONObject that carries
        // dictionary text fields, and the cast below depends on that.
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }

    private SaleClarificationInfoVO getMessageById(String id) {
        SaleClarificationInfo head = this.getById(id);
        if (head == null) {
            return null;
        }
        SaleClarificationInfoVO headVO = new SaleClarificationInfoVO();
        // Only properties with matching names are copied, so fields that exist only on the view
        // object stay unset.
        BeanUtils.copyProperties(head, headVO);

        return headVO;
    }



}
