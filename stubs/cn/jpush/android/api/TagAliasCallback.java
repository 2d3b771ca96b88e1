/*
 * Stand-in for the JPush Android SDK's cn.jpush.android.api.TagAliasCallback, which no reachable
 * registry serves: the answer to JPushInterface.setAlias (result code, alias, tags).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
