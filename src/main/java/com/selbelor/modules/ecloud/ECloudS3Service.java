/*
 * Declares storage uploads under a targetENC key, taken from a source URL or from bytes, plus
 * presigned URL generation for such keys.
 */
package com.selbelor.modules.ecloud;

import java.io.IOException;
import java.net.URL;

public interface ECloudS3Service {

    void putUrlObject(String sourceUrl, String targetENC) throws IOException;

    void putStreamObject(byte[] fileContent, String targetENC) throws IOException;

    URL generatePresignedUrl(String targetENC);
}
