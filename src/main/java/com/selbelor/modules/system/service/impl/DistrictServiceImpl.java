/*
 * Builds a cached tree of provinces, cities and lower levels for one country, and offers plain
 * insert, update and delete calls on the MyBatis-Plus base mapper. districtTree loads the
 * country's undeleted rows and turns each into a DistrictModel. It groups the models by parent id,
 * then hangs each group under the province or city whose id matches.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.modules.system.entity.District;
import com.selbelor.modules.system.mapper.DistrictMapper;
import com.selbelor.modules.system.model.DistrictModel;
import com.selbelor.modules.system.service.DistrictService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
public class DistrictServiceImpl extends ServiceImpl<DistrictMapper, District> implements DistrictService {


    @Override
    public void saveDistrict(District district) {
        baseMapper.insert(district);
    }


    @Override
    public void updateDistrict(District district) {
        baseMapper.updateById(district);
    }


    @Override
    public void delDistrict(String id) {
        baseMapper.deleteById(id);

    }


    @Override
    public void delBatchDistrict(List<String> idList) {
        baseMapper.deleteBatchIds(idList);

    }

    @Override
    @Cacheable(value = "sys:cache:district")
    public List<DistrictModel> districtTree(String countryCode) {
        List<District> districtList = lambdaQuery().eq(District::getCountryCode, countryCode).eq(District::getDeleted, CommonConstant.DEL_FLAG_0).list();
        // Maps a parent id to every model that names it as parent, whatever its level; a model
        // whose parent is not a loaded province or city is kept only here and cannot be reached
        // from the result.
        Map<String, List<DistrictModel>> groupDistrict = new HashMap<>(16);
        List<DistrictModel> provinceList = new ArrayList<>();
        List<DistrictModel> cityList = new ArrayList<>();
        for (District district : districtList) {
            DistrictModel districtModel = new DistrictModel();
            districtModel.setId(district.getId());
            districtModel.setLabel(district.getName());
            districtModel.setValue(district.getAdCode());
            if ("province".equals(district.getLevel())) {
                provinceList.add(districtModel);
            } else if ("city".equals(district.getLevel())) {
                cityList.add(districtModel);
            }
            if (groupDistrict.containsKey(district.getParentId())) {
                groupDistrict.get(district.getParentId()).add(districtModel);
            } else {
                groupDistrict.put(district.getParentId(), Lists.newArrayList(districtModel));
            }
        }
        // Example: province P, city C under P and county X under C give groups {P:[C], C:[X]}, so
        // C gets [X] and P gets [C]. A node with no group gets null children. Models are shared by
        // reference, so the two passes could run in either order.
        cityList.forEach(item -> {
            item.setChildren(groupDistrict.get(item.getId()));
        });
        provinceList.forEach(item -> {
            item.setChildren(groupDistrict.get(item.getId()));
        });
        // Only provinces are returned; cities and lower levels are reached through children.
        return provinceList;
    }

}
