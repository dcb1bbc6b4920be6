package com.example.nzkjcdz.ui.question.activity;

import com.example.nzkjcdz.ui.UnrealizedActivity;

/**
 * An answer page of the charging FAQ; the app holds no answer text for it yet.
 */
public class Chargingrecord extends UnrealizedActivity {
}
