/*
 * Stand-in (stubs/) for the platform's JsonPageObject: a JsonObject that also carries the page.
 */
package com.goldgov.nortalin.web.json;

import com.goldgov.nortalin.service.Page;

public class JsonPageObject extends JsonObject {

    private final Page page;

    public JsonPageObject(Page page, Object data) {
        super(data);
        this.page = page;
    }

    public Page getPage() {
        return page;
    }
}
