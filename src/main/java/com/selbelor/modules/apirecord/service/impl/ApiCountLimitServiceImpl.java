/*
 * Maintains ApiCountLimit rows through the inherited baseMapper and looks up the not-deleted limit
 * created by a given creator for one interface code.
 */
package com.selbelor.modules.apirecord.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.apirecord.entity.ApiCountLimit;
import com.selbelor.modules.apirecord.mapper.ApiCountLimitMapper;
import com.selbelor.modules.apirecord.service.ApiCountLimitService;

import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ApiCountLimitServiceImpl extends BaseServiceImpl<ApiCountLimitMapper, ApiCountLimit> implements ApiCountLimitService {

    @Override
    public void add(ApiCountLimit apiCountLimit) {
        baseMapper.insert(apiCountLimit);
    }

    @Override
    public void edit(ApiCountLimit apiCountLimit) {
        // A zero update count means no row with that id was updated; Assert.isTrue then throws
        // IllegalArgumentException with the translated stale-data message.
        int count = baseMapper.updateById(apiCountLimit);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public ApiCountLimit getByAccountAndApiCode(String createBy, String apiCode) {
        // Matches createBy, apiCode and a deleted flag of "0"; when nothing matches, a new empty
        // ApiCountLimit is returned instead of null, so callers must check its fields rather than
        // test for null.
        return Optional.ofNullable(this.getOne(Wrappers.<ApiCountLimit>lambdaQuery().eq(ApiCountLimit::getCreateBy, createBy)
                .eq(ApiCountLimit::getApiCode, apiCode).eq(ApiCountLimit::getDeleted, "0")))
                .orElse(new ApiCountLimit());
    }

}
