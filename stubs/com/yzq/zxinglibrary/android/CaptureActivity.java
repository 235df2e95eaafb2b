package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for zxinglibrary's scanner screen (com.github.yuzhiqiang1993:zxing, not served). There
 * is no camera here: the code text is typed into an EditText (id ID_CONTENT) and the confirm
 * button (id ID_CONFIRM) finishes with RESULT_OK and the text in extra "codedContent". Back gives
 * RESULT_CANCELED with no data.
 */
public class CaptureActivity extends Activity {
    public static final int ID_CONTENT = 1;
    public static final int ID_CONFIRM = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText etContent = new EditText(this);
        etContent.setId(ID_CONTENT);
        etContent.setHint("请输入二维码内容");
        Button btnConfirm = new Button(this);
        btnConfirm.setId(ID_CONFIRM);
        btnConfirm.setText("确定");
        // An empty field still finishes with RESULT_OK and an empty string, whereas the library's
        // scanner returns only once a code is decoded.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("codedContent", etContent.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        layout.addView(etContent);
        layout.addView(btnConfirm);
        setContentView(layout);
    }
}
