/*
 * Turns a stored file reference into a download path using FileStoreSignService.getDownloadPath.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.api.service.InterfaceConverter;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("baseFilePathConverter")
public class BaseFilePathConverter implements InterfaceConverter {

    private static final Logger log = LoggerFactory.getLogger(BaseFilePathConverter.class);

    @Autowired
    private FileStoreSignService fileStoreSignService;


    public Object convertData(Object data,Object obj,String... args){
        // String.valueOf turns a null reference into the text "null" rather than failing.
        String value = String.valueOf(data);
        String type =null;
        // The first extra argument, when present, is passed as the type; with no arguments the
        // type is null.
        if(null !=args && args.length>0){
            type = args[0];
        }
        return fileStoreSignService.getDownloadPath(value,type);
    }
}
