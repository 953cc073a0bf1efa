/*
 * An empty marker interface that BaseActivity implements; it declares no members.
 */
package app.ui.base

interface BaseView
