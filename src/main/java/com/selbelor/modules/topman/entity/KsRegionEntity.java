/*
 * Province record that carries its cities and serves as a tag entity. Through KsTagEntityService
 * and MongoEntityService, the province code acts as its key and the city codes act as its
 * sub-tags.
 */
package com.selbelor.modules.topman.entity;

import com.selbelor.modules.topman.service.KsTagEntityService;
import com.selbelor.modules.topman.service.MongoEntityService;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

@Data
@Accessors
public class KsRegionEntity implements KsTagEntityService, MongoEntityService {

    private static final long serialVersionUID = 113234313824313L;

    private String provinceCode;
    private String provinceName;

    private List<KsCityEntity> citys;


    @Override
    public String getKeyId() {
        // The key is the raw province code, so it is null until provinceCode is set.
        return provinceCode;
    }

    @Override
    public List<String> getSubTagsString() {
        // Returns null, not an empty list, when citys is unset. Otherwise it returns city codes in
        // list order, keeping duplicates and null codes.
        return citys == null ? null : citys.stream().map(KsCityEntity::getCityCode).collect(Collectors.toList());
    }

    @Data
    @Accessors
    public static class KsCityEntity implements Serializable {
        private static final long serialVersionUID = 113221313824313L;
        private String cityCode;
        private String cityName;
    }
}
