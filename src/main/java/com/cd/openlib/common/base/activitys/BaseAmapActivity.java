/*
 * An empty abstract BaseActivity; subclasses implement the same three hooks.
 */
package com.cd.openlib.common.base.activitys;

public abstract class BaseAmapActivity extends BaseActivity {
}
