/* Stand-in for RxLifecycle 2's RxAppCompatActivity (the served one extends the old support library's AppCompatActivity): the androidx AppCompatActivity; the app only subclasses it. */
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public abstract class RxAppCompatActivity extends AppCompatActivity {
}
