// Stand-in for cocos2d-x's Cocos2dxGLSurfaceView: the engine's GL view, with no renderer here.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private Cocos2dxEditText textField;

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only stores the field, whereas cocos2d-x's version also hooks its text input handling onto
	 * it.
	 */
	public void setTextField(Cocos2dxEditText textField) {
		this.textField = textField;
	}
}
