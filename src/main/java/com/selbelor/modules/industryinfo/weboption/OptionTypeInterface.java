/*
 * Contract for an option type that builds one TopManOptionsEntity from a Mongo document, using the
 * DocHandler registered for it.
 */
package com.selbelor.modules.industryinfo.weboption;

import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.industryinfo.weboption.function.DocHandler;

import org.bson.Document;

public interface OptionTypeInterface {

     TopManOptionsEntity getResult(Document document, DocHandler docHandler);

}
