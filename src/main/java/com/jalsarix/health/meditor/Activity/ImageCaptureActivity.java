package com.jalsarix.health.meditor.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * SCAFFOLD (branch a10 only, so that this branch compiles alone): issue 5 writes the real
 * ImageCaptureActivity; take issue 5's file over this one when merging.
 */
public class ImageCaptureActivity extends AppCompatActivity {
}
